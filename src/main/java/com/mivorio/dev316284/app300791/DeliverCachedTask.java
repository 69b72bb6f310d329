/*
 * Runnable posted through the loader's handler when a requested bitmap is already cached. At run
 * time it reads the cache again and calls back only if the soft-referenced bitmap is still there.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedTask implements Runnable {
    final RequestWorker worker;
    final LoadRequest request;

    DeliverCachedTask(RequestWorker w, LoadRequest r) {
        worker = w;
        request = r;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Bitmap bmp = worker.loader.cache.get(request.key);
            if (bmp != null)
                request.callback.onImageLoaded(new BitmapDrawable(bmp));
        }
    }
}
