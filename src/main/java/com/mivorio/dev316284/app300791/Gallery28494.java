/*
 * Grid screen of gallery 28494: after the base onCreate it gives showGrid this gallery's adapter,
 * tap listener, name, photo list and wallpaper receiver.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;

/**
 * Thumbnail grid of gallery 28494; a tap opens Gallery28494_Content at that photo.
 */
public final class Gallery28494 extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new Gallery28494GridAdapter(this, this), new Gallery28494ItemClickListener(this), "28494", R.array.Gallery28494_photo_files,
                new Gallery28494WallpaperReceiver(this));
    }
}
