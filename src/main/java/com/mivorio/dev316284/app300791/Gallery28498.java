/*
 * Grid screen of gallery 28498: once the base onCreate has run, it hands showGrid this gallery's
 * grid adapter, tap listener, name, photo list and wallpaper receiver.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;

/**
 * Thumbnail grid of gallery 28498; a tap opens Gallery28498_Content at that photo.
 */
public final class Gallery28498 extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new IndexGridAdapter28498(this, this), new IndexItemClickListener28498(this), "28498", R.array.Gallery28498_photo_files,
                new WallpaperReceiver28498(this));
    }
}
