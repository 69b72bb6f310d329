/*
 * Supplies a ViewPager with one PhotoViewerFragment for each entry of the Gallery28494 photo files
 * array. Each fragment is built from the photo, title and caption at the same index, plus the
 * content screen's visible and viewerMode values. Weak references keyed by position let
 * getFragmentAt return a live page without keeping it from being collected. instantiateItem
 * records those references and destroyItem clears them.
 */
package com.mivorio.dev316284.app300791;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for navigating ViewPager that hosts photos
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery28494_Content content;
    /**
     * Entries are never removed; a destroyed position keeps a cleared reference, so getFragmentAt
     * returns null for it.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();

    public PhotoPagerAdapter(Gallery28494_Content content, FragmentManager manager) {
        super(manager);
        this.content = content;
    }

    public final Fragment getFragmentAt(int pos) {
        WeakReference<PhotoViewerFragment> fragmentRef = fragmentRefs.get(pos);
        PhotoViewerFragment fragment = null;
        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        }
        return fragment;
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<PhotoViewerFragment> fragmentRef = fragmentRefs.get(position);
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
    }
    
    @Override
    public final int getCount() {
        Resources res = this.content.getResources();
        // The array is read on every call, so the page count follows the photo files resource.
        return res.getStringArray(R.array.Gallery28494_photo_files).length;
    }
    
    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        Resources res = this.content.getResources();
        if (res != null) {
            String[] photo_array = res.getStringArray(R.array.Gallery28494_photo_files);
            String[] title_array = res.getStringArray(R.array.Gallery28494_photo_titles);
            String[] caption_array = res.getStringArray(R.array.Gallery28494_photo_captions);
            // The title and caption arrays must be at least as long as the photo array, because
            // all three are indexed by the same position.
            if (photo_array != null && title_array != null && caption_array != null) {
                String photoFile = "Gallery28494/gallery_300791_316284_28494/" + photo_array[position];
                // visible and viewerMode are read only when the fragment is created, so later
                // changes do not reach fragments already built.
                fragment = PhotoViewerFragment.newInstance(photoFile, title_array[position], caption_array[position], content.visible, content.viewerMode);
            }
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // super returns a fragment it already holds for this position and calls getItem only
        // otherwise, so references are recorded here to cover both cases.
        Object fragment = super.instantiateItem(container, position);
        if (fragment != null) {
            PhotoViewerFragment photoFragment = ((PhotoViewerFragment) fragment);
            WeakReference<PhotoViewerFragment> existingRef = fragmentRefs.get(position);
            if (existingRef != null) {
                // drop the stale reference before storing the new one
                existingRef.clear();
            }
            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(photoFragment));
        }
        return fragment;
    }
}
