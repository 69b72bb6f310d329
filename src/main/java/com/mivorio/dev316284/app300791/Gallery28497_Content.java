/*
 * Viewer screen of gallery 28497: after the base onCreate it creates a pager adapter on the
 * support fragment manager and passes it to showPhotos. It holds the adapter so that pageAt can
 * return the cached live pages the overlay toggle needs.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Photo viewer of gallery 28497: one photo a page, opened at the intent's index_position.
 */
public final class Gallery28497_Content extends GalleryActivity {
    private PhotoPagerAdapter28497 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PhotoPagerAdapter28497(this, getSupportFragmentManager());
        showPhotos(adapter, "28497", R.array.Gallery28497_photo_files, new WallpaperReceiver28497Content(this));
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getCachedFragment(position);
    }
}
