/*
 * Grid screen of gallery 28499: after the base onCreate it passes showGrid this gallery's grid
 * adapter, tap listener, name, photo list and wallpaper receiver.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;

/**
 * Thumbnail grid of gallery 28499; a tap opens Gallery28499_Content at that photo.
 */
public final class Gallery28499 extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new IndexGridAdapter28499(this, this), new IndexItemClickListener28499(this), "28499", R.array.Gallery28499_photo_files,
                new WallpaperReceiver28499(this));
    }
}
