/*
 * Grid screen of gallery 28496: once the base onCreate has run, it passes showGrid this gallery's
 * adapter, tap listener, name, photo list and wallpaper receiver.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;

/**
 * Thumbnail grid of gallery 28496; a tap opens Gallery28496_Content at that photo.
 */
public final class Gallery28496 extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new Gallery28496GridAdapter(this, this), new Gallery28496ItemClickListener(this), "28496", R.array.Gallery28496_photo_files,
                new WallpaperReceiver28496(this));
    }
}
