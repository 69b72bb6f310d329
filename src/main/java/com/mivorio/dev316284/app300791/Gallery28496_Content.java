/*
 * Viewer screen of gallery 28496: after the base onCreate it creates a pager adapter on the
 * support fragment manager and hands it to showPhotos. It holds the adapter so that pageAt can
 * return the cached live pages the overlay toggle reaches.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Photo viewer of gallery 28496: one photo a page, opened at the intent's index_position.
 */
public final class Gallery28496_Content extends GalleryActivity {
    private PhotoPagerAdapter28496 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PhotoPagerAdapter28496(this, getSupportFragmentManager());
        showPhotos(adapter, "28496", R.array.Gallery28496_photo_files, new WallpaperReceiver28496Content(this));
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getCachedFragment(position);
    }
}
