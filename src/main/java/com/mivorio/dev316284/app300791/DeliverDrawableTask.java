/*
 * Runnable posted through the loader's handler, carrying a drawable that RequestWorker has
 * decoded; it hands the drawable to the request's callback when one is set.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable {
    final RequestWorker worker;
    final LoadRequest request;
    final BitmapDrawable drawable;

    DeliverDrawableTask(RequestWorker w, LoadRequest r, BitmapDrawable d) {
        worker = w;
        request = r;
        drawable = d;
    }

    @Override
    public final void run() {
        if (request.callback != null)
            request.callback.onImageLoaded(drawable);
    }
}
