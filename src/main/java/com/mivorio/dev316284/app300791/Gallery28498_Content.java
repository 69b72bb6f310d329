/*
 * Viewer screen of gallery 28498: after the base onCreate it builds a pager adapter on the support
 * fragment manager and gives it to showPhotos. It keeps the adapter so that pageAt can return the
 * cached live pages the overlay toggle walks.
 */
package com.mivorio.dev316284.app300791;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Photo viewer of gallery 28498: one photo a page, opened at the intent's index_position.
 */
public final class Gallery28498_Content extends GalleryActivity {
    private PhotoPagerAdapter28498 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PhotoPagerAdapter28498(this, getSupportFragmentManager());
        showPhotos(adapter, "28498", R.array.Gallery28498_photo_files, new WallpaperReceiver28498Content(this));
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getCachedFragment(position);
    }
}
