/*
 * Maps asset paths to soft references, so the collector may drop bitmaps under memory pressure
 * while their keys remain.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap map;

    public MemoryBitmapCache() {
        map = new HashMap();
    }

    @Override
    public final Bitmap get(String imgPath) {
        // The key must be present, since the map result is dereferenced directly; a null result
        // means the bitmap was collected.
        return (Bitmap) ((SoftReference)map.get(imgPath)).get();
    }

    @Override
    public final void put(String key, Bitmap bmp) {
        map.put(key, new SoftReference(bmp));
    }

    @Override
    public final boolean contains(String key) {
        return map.containsKey(key);
    }
}
