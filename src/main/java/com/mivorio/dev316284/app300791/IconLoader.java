/*
 * Loads launcher row icons off the UI thread. A requester puts an IconRequest on the queue and
 * runs worker on a thread. worker takes requests oldest first, reads the icon at the request's
 * position from activity_icons, stores it in the shared LruDrawableCache and posts the row's
 * callback to handler. The handler is bound to the thread that built the loader, so the callbacks
 * run there.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the launcher rows' icons (activity_icons) on one background thread and hands them back
 * through the handler created with the loader. Loaded icons stay in the cache.
 */
final class IconLoader {
    /**
     * Requests waiting for the background thread.
     */
    final List queue = Collections.synchronizedList(new ArrayList());
    final LruDrawableCache cache;
    final Handler handler = new Handler();
    private Resources resources;

    /**
     * Drains the queue, then returns so the thread ends; the adapter starts new threads for
     * later requests, and the lock lets one thread drain at a time.
     */
    final Runnable worker = new Runnable() {
        public void run() {
            synchronized (this) {
                while (!queue.isEmpty()) {
                    final IconRequest request = (IconRequest) queue.remove(0);
                    // The array is obtained and recycled for each request, so it is held only
                    // while one icon is read.
                    TypedArray icons = resources.obtainTypedArray(R.array.activity_icons);
                    final Drawable icon = icons.getDrawable(request.position);
                    icons.recycle();
                    // The icon is cached before its callback is posted, so it is already in the
                    // cache when the callback runs.
                    cache.put(request.position, icon);
                    handler.post(new Runnable() {
                        public void run() {
                            request.callback.onDrawableLoaded(icon);
                        }
                    });
                }
            }
        }
    };
    Thread thread = new Thread(worker);

    IconLoader(LruDrawableCache cache, Context context) {
        this.cache = cache;
        this.resources = context.getResources();
    }

    /**
     * Drops the waiting requests and the loaded icons.
     */
    void recycleIcons() {
        queue.clear();
        cache.clear();
    }

    /**
     * Later requests load from res; the icons loaded from the old resources are dropped.
     */
    void reloadIcons(Resources res) {
        // worker reads resources on each request, so the swap takes effect from the next request
        // it drains.
        resources = res;
        cache.clear();
    }
}
