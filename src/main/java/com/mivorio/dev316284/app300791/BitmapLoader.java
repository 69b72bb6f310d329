package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads asset images on one background thread and hands them back through the handler created with
 * the loader. Decoded bitmaps stay in the cache for later calls.
 */
public class BitmapLoader {
    private final RequestWorker worker;
    private Thread thread;

    /**
     * Requests waiting to be loaded by the background thread; the UI thread adds while the worker
     * removes, so the list is synchronized.
     */
    final List queue;

    /**
     * Stores bitmaps decoded by the background thread
     */
    final BitmapCache cache;

    /**
     * Posting runnables back to the UI thread
     */
    final Handler handler = new Handler();

    /**
     * Held weakly so the loader does not keep the context alive. Once it is cleared, queued
     * requests are dropped without a callback.
     */
    WeakReference contextRef = null;
     
    static final String TAG = BitmapLoader.class.getName();

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MemoryBitmapCache(), context);
    }

    private BitmapLoader(BitmapCache bmpCache, Context context) {
        // The worker is built before queue and cache are assigned, so it must read them only when
        // run.
        worker = new RequestWorker(this);
        thread = new Thread(worker);
        cache = bmpCache;
        queue = Collections.synchronizedList(new ArrayList());
        contextRef = new WeakReference(context);
    }

    /**
     * Returns the drawable and starts the thread that will call the callback
     * if the drawable doesn't exist yet. If available, the drawable is returned
     * by this method.
     * 
     * @param imgPath asset path of the image
     * @param callback receives the drawable once it has been loaded
     * @return the drawable if available, null otherwise
     */
    public final BitmapDrawable load(String imgPath, ImageCallback callback) {
        // contains can be true while get returns null, because soft-referenced bitmaps can be
        // collected. That case falls through to a reload.
        if (cache.contains(imgPath)) {
            Bitmap bmp = cache.get(imgPath);
            if (bmp != null)
                return new BitmapDrawable(bmp);
            // else the image is not available in the cache (soft referenced
            // images may be garbage collected anytime on low memory)
        }
        LoadRequest request = new LoadRequest(this);
        request.key = imgPath;
        request.callback = callback;
        // Queued before the thread state is checked, so a freshly started thread finds the
        // request.
        queue.add(request);
        // Start bg thread if needed
        if (thread.getState() == Thread.State.NEW)
            thread.start();
        else {
            // A running thread may already be past its last look at the queue, so a new thread
            // is started; the worker's lock lets one thread drain at a time.
            thread = new Thread(worker);
            // ...and start it
            thread.start();
        }
        // Null means the callback runs later, or never if the asset cannot be opened or decoded.
        return null;
    }
}
