package com.mivorio.dev316284.app300791;

import android.graphics.Bitmap;

/**
 * Decoded bitmaps keyed by asset path. Callers check contains before calling get.
 */
public interface BitmapCache {

    public Bitmap get(String imgPath);

    public void put(String key, Bitmap bmp);

    public boolean contains(String key);
}
