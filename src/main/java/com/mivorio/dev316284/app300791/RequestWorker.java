/*
 * Drains the BitmapLoader's queue on a background thread, oldest request first. A request whose
 * bitmap is already cached is answered from the cache. Otherwise the asset named by its key is
 * opened from the context's assets, decoded, cached and posted back as a drawable. Results go
 * through the loader's handler, so callbacks run on the handler's thread.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class RequestWorker implements Runnable
{
    final BitmapLoader loader;

    RequestWorker(BitmapLoader l)
    {
        loader = l;
    }

    @Override
    public final void run()
    {
        // Locking the shared worker lets only one of the threads BitmapLoader starts drain the
        // queue at a time; a later thread waits, then finds the queue either emptied or refilled.
        synchronized (this)
        {
            LoadRequest request;
            while (loader.queue.size() > 0)
            {
                request = (LoadRequest) loader.queue.remove(0);
                // check if bitmap has been loaded in meantime
                if (loader.cache.contains(request.key) && loader.cache.get(request.key) != null)
                {
                    loader.handler.post(new DeliverCachedTask(this, request));
                    continue;
                }
                Context context = null;
                if (loader.contextRef != null)
                {
                    // If the context has been collected, the request is dropped without a
                    // callback.
                    context = (Context) loader.contextRef.get();
                }
                if (context != null)
                {
                    try
                    {
                        // load resource as stream
                        InputStream bitmapDataStream = context.getResources().getAssets().open(request.key);
                        // make sure streams get closed
                        try
                        {
                            Bitmap bmp = ImageUtils.decodeSampled(bitmapDataStream);

                            // A null decode result produces no cache entry and no callback.
                            if (bmp != null)
                            {
                                loader.cache.put(request.key, bmp);
                                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
                                loader.handler.post(new DeliverDrawableTask(this, request, drawable));
                            }
                        }
                        finally
                        {
                            // Runs even when decoding throws, so the asset stream is closed either
                            // way.
                            bitmapDataStream.close();
                        }
                    }
                    catch (IOException e)
                    {
                        // assets that cannot be read are skipped
                    }
                }
            }
        }
    }
}
