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
 * Pager over Gallery28500_photo_files. It tracks each position's fragment through a weak reference
 * so getFragment can find it.
 */
public final class Gallery28500PagerAdapter extends FragmentStatePagerAdapter {
    final Gallery28500_Content content;
    /**
     * Keys are positions and values are WeakReferences. The pager base class, not this map, owns
     * the fragments.
     */
    private Map fragments = new HashMap();

    public Gallery28500PagerAdapter(Gallery28500_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    /**
     * Returns null for positions never instantiated, already destroyed, or collected.
     */
    public final Fragment getFragment(int position) {
        WeakReference weakRef = (WeakReference)this.fragments.get(position);
        return weakRef != null ? (Fragment)weakRef.get() : null;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The entry stays in the map with a cleared reference, so getFragment returns null until
        // the page is rebuilt.
        WeakReference weakRef = (WeakReference)this.fragments.get(position);
        if (weakRef != null) {
            weakRef.clear();
        }
    }

    public final int getCount() {
        Resources res = this.content.getResources();
        return res.getStringArray(R.array.Gallery28500_photo_files).length;
    }

    public final Fragment getItem(int position) {
        Fragment fragment = null;
        Resources res = this.content.getResources();
        if (res != null) {
            // Titles and captions share the file index and must be at least as long as
            // photo_files.
            String[] photoFiles = res.getStringArray(R.array.Gallery28500_photo_files);
            String[] photoTitles = res.getStringArray(R.array.Gallery28500_photo_titles);
            String[] photoCaptions = res.getStringArray(R.array.Gallery28500_photo_captions);
            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                // For example "b.png" becomes "Gallery28500/gallery_300791_316284_28500/b.png".
                String filename = "Gallery28500/gallery_300791_316284_28500/" + photoFiles[position];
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
            // Any previous reference is cleared before the new fragment replaces it.
            WeakReference weakRef = (WeakReference)this.fragments.get(position);
            if (weakRef != null) {
                weakRef.clear();
            }
            this.fragments.put(position, new WeakReference(tgt));
        }
        return tgt;
    }
}
