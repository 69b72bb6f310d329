/*
 * Wraps an android.util.LruCache keyed by row position; IconLoader fills it and clears it.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * Loaded launcher icons by row position, with room for one icon a row.
 */
final class LruDrawableCache {
    private final LruCache<Integer, Drawable> icons;

    LruDrawableCache(Context context) {
        // Entries count one each, so the capacity is the number of gallery titles: every row's
        // icon fits and none is evicted.
        icons = new LruCache<Integer, Drawable>(context.getResources().getStringArray(R.array.activity_titles).length);
    }

    boolean contains(int position) {
        return icons.get(position) != null;
    }

    Drawable get(int position) {
        return icons.get(position);
    }

    void put(int position, Drawable icon) {
        icons.put(position, icon);
    }

    void clear() {
        icons.evictAll();
    }
}
