/*
 * Grid screen of gallery 28500: once the base onCreate has run, it gives showGrid this gallery's
 * grid adapter, tap listener, name, photo list and wallpaper receiver.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;

/**
 * Thumbnail grid of gallery 28500; a tap opens Gallery28500_Content at that photo.
 */
public final class Gallery28500 extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new Gallery28500GridAdapter(this, this), new Gallery28500ItemClickListener(this), "28500", R.array.Gallery28500_photo_files,
                new Gallery28500WallpaperReceiver(this));
    }
}
