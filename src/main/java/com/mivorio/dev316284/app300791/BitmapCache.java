package com.mivorio.dev316284.app300791;

import android.graphics.Bitmap;

/**
 * Decoded bitmaps keyed by asset path. Callers check contains before calling get2.
 */
public interface BitmapCache {

    public Bitmap get2(String imgPath);

    public void put(String key, Bitmap bmp);

    public boolean contains(String key);
}
