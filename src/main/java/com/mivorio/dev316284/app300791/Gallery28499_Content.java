/*
 * Viewer screen of gallery 28499: after the base onCreate it builds a pager adapter on the support
 * fragment manager and hands it to showPhotos. It keeps the adapter so that pageAt can return its
 * live pages for the overlay toggle.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Photo viewer of gallery 28499: one photo a page, opened at the intent's index_position.
 */
public final class Gallery28499_Content extends GalleryActivity {
    private Gallery28499PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Gallery28499PagerAdapter(this, getSupportFragmentManager());
        showPhotos(adapter, "28499", R.array.Gallery28499_photo_files, new Gallery28499WallpaperReceiver(this));
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getFragment(position);
    }
}
