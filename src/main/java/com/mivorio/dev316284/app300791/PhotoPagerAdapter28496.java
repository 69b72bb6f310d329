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
 * Implementation of pager adapter for content screen (PhotoViewerFragment)
 */
public final class PhotoPagerAdapter28496 extends FragmentStatePagerAdapter {
	// Activity that owns this adapter
  final Gallery28496_Content content;
	
	// Maps of weak references to the cached fragments of this FragmentStatePagerAdapter.
  private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

	// Create pager adapter for given content.
  public PhotoPagerAdapter28496(Gallery28496_Content gallery, FragmentManager fm) {
		super(fm);
		
		// hold reference to gallery activity
		content = gallery;
	}

	// Get the cached Fragment object for the given position
	// Returns null, if there is no cached fragment 
	public Fragment getCachedFragment(int position) {
		Fragment f = null;
		
		// Returns null both for a position never instantiated and for one whose reference was
		// cleared or collected.
		WeakReference<Fragment> fRef = fragmentRefs.get(position);
		if (fRef != null) {
			f = fRef.get();
		}
		
		return f;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		// Entries stay in the map after destruction and only the reference is cleared, so
		// getCachedFragment returns null for this position.
		super.destroyItem(container, position, object);
		
		// Clear the weak reference for the destroyed item 
		WeakReference<Fragment> fRef = fragmentRefs.get(position);
		if (fRef != null) {
			fRef.clear();
		}
	}	
	
	@Override
	public int getCount() {

		// items coming from the photo_files array.
		Resources res = content.getResources();
		// Page count comes from the file array alone. Titles and captions are indexed by the same
		// position, so they need at least as many entries.
		return res.getStringArray(R.array.Gallery28496_photo_files).length;
	}

	// Create fragment for given position.
	@Override
	public Fragment getItem(int position) {
		
		PhotoViewerFragment fragment = null;
		
		Resources res = content.getResources();
		if (res != null) {
			// Get file names for gallery photos 
			String[] files		= res.getStringArray(R.array.Gallery28496_photo_files);
			String[] titles		= res.getStringArray(R.array.Gallery28496_photo_titles);
			String[] captions	= res.getStringArray(R.array.Gallery28496_photo_captions);
			
			// For example, file "a.jpg" becomes "Gallery28496/gallery_300791_316284_28496/a.jpg".
			if (files != null && titles != null && captions != null) {
				// prepare photo path
				String photoFile = "Gallery28496/gallery_300791_316284_28496/" + files[position];
				
				// create fragment instance.
				fragment = PhotoViewerFragment.newInstance(
					photoFile,
					titles[position],
					captions[position],
					content.visible,
					content.viewerMode);
			}
		}
		
		return fragment;
	}

	// Instantiate the given object and save a weak reference for this fragment...
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		// Create the object using the super class method
		Object object = super.instantiateItem(container, position);
		
		// hold a weak reference to the fragment created for the position in the array adapter.
		if (object != null) {
			// Pages come from getItem, which only builds PhotoViewerFragment instances, so the
			// cast holds.
			PhotoViewerFragment fragment = (PhotoViewerFragment)object;
			WeakReference<Fragment> fRef = fragmentRefs.get(position);
			// Any earlier reference for this position is cleared before the new one replaces it.
			if (fRef != null) {
				fRef.clear();
			}
			
			fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
		}
		
		return object;
	}
}
