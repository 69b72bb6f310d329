/*
 * Feeds a view pager with one photo viewer fragment per entry in the gallery's file name array.
 * Each page is built from that array plus parallel title and caption arrays, all re-read from
 * resources on every call. Pages made by instantiateItem are tracked by position through weak
 * references, so getFragment can return the live page without keeping it in memory. destroyItem
 * clears that reference again.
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

public final class Gallery28499PagerAdapter extends FragmentStatePagerAdapter {
    final Gallery28499_Content content;
    /**
     * Maps a boxed page position to a WeakReference to its fragment; entries are replaced or
     * cleared but never removed.
     */
    private Map fragments = new HashMap();

    public Gallery28499PagerAdapter(Gallery28499_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    public final Fragment getFragment(int position) {
        WeakReference weakRef = (WeakReference)this.fragments.get(position);
        // Returns null for a position never instantiated, and for one whose fragment was destroyed
        // or collected.
        return weakRef != null ? (Fragment)weakRef.get() : null;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference weakRef = (WeakReference)this.fragments.get(position);
        if (weakRef != null) {
            weakRef.clear();
        }
    }

    public final int getCount() {
        Resources res = this.content.getResources();
        return res.getStringArray(R.array.Gallery28499_photo_files).length;
    }

    public final Fragment getItem(int position) {
        Fragment fragment = null;
        Resources res = this.content.getResources();
        if (res != null) {
            String[] photoFiles = res.getStringArray(R.array.Gallery28499_photo_files);
            String[] photoTitles = res.getStringArray(R.array.Gallery28499_photo_titles);
            String[] photoCaptions = res.getStringArray(R.array.Gallery28499_photo_captions);
            // Titles and captions are read at the same index as the file name, so each array must
            // be at least as long as the file array that getCount uses.
            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                // The file name is joined to a fixed asset folder prefix, so the arrays hold bare
                // file names.
                String filename = "Gallery28499/gallery_300791_316284_28499/" + photoFiles[position];
                String title = photoTitles[position];
                String description = photoCaptions[position];
                fragment = PhotoViewerFragment.newInstance(filename, title, description, content.visible, content.viewerMode);
            }
        }
        return fragment;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        Object tgt = super.instantiateItem(container, position);
        if (tgt != null) {
            WeakReference weakRef = (WeakReference)this.fragments.get(position);
            if (weakRef != null) {
                weakRef.clear();
            }
            this.fragments.put(position, new WeakReference(tgt));
        }
        return tgt;
    }
}
