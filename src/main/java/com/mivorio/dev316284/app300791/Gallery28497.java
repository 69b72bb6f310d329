/*
 * Grid screen of gallery 28497: after the base onCreate it gives showGrid this gallery's grid
 * adapter, tap listener, name, photo list and wallpaper receiver.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;

/**
 * Thumbnail grid of gallery 28497; a tap opens Gallery28497_Content at that photo.
 */
public final class Gallery28497 extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new IndexGridAdapter28497(this, this), new IndexItemClickListener28497(this), "28497", R.array.Gallery28497_photo_files,
                new WallpaperReceiver28497(this));
    }
}
