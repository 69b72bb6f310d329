/*
 * Viewer screen of gallery 28500: after the base onCreate it creates a pager adapter on the
 * support fragment manager and passes it to showPhotos. It holds the adapter so that pageAt can
 * return the live pages the overlay toggle walks through.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Photo viewer of gallery 28500: one photo a page, opened at the intent's index_position.
 */
public final class Gallery28500_Content extends GalleryActivity {
    private Gallery28500PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Gallery28500PagerAdapter(this, getSupportFragmentManager());
        showPhotos(adapter, "28500", R.array.Gallery28500_photo_files, new Gallery28500ContentWallpaperReceiver(this));
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getFragment(position);
    }
}
