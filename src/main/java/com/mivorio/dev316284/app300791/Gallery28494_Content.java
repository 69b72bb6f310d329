/*
 * Viewer screen of gallery 28494: after the base onCreate it builds a pager adapter on the support
 * fragment manager and gives it to showPhotos. It keeps the adapter so that pageAt can return its
 * live pages for the overlay toggle.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Photo viewer of gallery 28494: one photo a page, opened at the intent's index_position.
 */
public final class Gallery28494_Content extends GalleryActivity {
    private PhotoPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        showPhotos(adapter, "28494", R.array.Gallery28494_photo_files, new Gallery28494ContentWallpaperReceiver(this));
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getFragmentAt(position);
    }
}
