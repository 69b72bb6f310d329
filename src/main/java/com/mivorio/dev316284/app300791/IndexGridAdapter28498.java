package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Implementation of grid adapter for the gallery index screen
 */
public final class IndexGridAdapter28498 extends BaseAdapter {

	// Save calling activity reference.
	final Gallery28498 gallery;

	// Array of photo file names
	String[] photoIndexFiles;

	// Resources to read array of file names from
	Resources resources;

	// Context to run the adapter in
	private Context context;

	// LayoutInflater to create grid item views.
	private final LayoutInflater inflater;

	/**
	 * The constructor reads this once, so changing the field later does not reload
	 * photoIndexFiles.
	 */
	int photoIndexArrayId = R.array.Gallery28498_photo_index_files;

	// Bitmap loader used in this adapter
	private BitmapLoader imageLoader = null;
	
	/**
	 * Create grid adapter for gallery activity
	 */
	public IndexGridAdapter28498(Gallery28498 gallery, Context context) {
		
		super();
		
		this.gallery = gallery;
		this.context = context;

		// get resources to read array of file names from.
		resources = gallery.getResources();
		// File names are fetched once here. getCount and getView both use this array, so the grid
		// size is fixed for the adapter's life.
		photoIndexFiles = resources.getStringArray(photoIndexArrayId);
		
		// create inflater for list entry views.
		inflater = LayoutInflater.from(this.context);
		
		// Get the bitmap loader for this context.
		this.imageLoader = BitmapLoader.create(this.context);
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override
	public int getCount() {
		return photoIndexFiles.length;
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 *
	 * @param position Position of the item whose data we want within the adapter's
	 * data set.
	 * @return The data at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		// Nothing to do here - return null 
		return null;
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 *
	 * @param position The position of the item within the adapter's data set whose row id we want.
	 * @return The id of the item at the specified position.
	 */
	@Override
	public long getItemId(int position) {
		// Positions serve as item IDs, since getItem supplies no data object.
		return position; 
	}

	/**
	 * Get a View that displays the data at the specified position in the data set. 
	 * @param position The position of the item within the adapter's data set of the item whose view
	 *  we want.
	 * @param convertView The old view to reuse, if possible. Note: You should check that this view
	 *  is non-null and of an appropriate type before using. If it is not possible to convert this
	 *  view to display the correct data, this method can create a new view.
	 * @param parent The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    
		View resView = null;
		
		// Only process position values that have valid data. 
		if (position >= 0) {
	        // Inflate only when no recycled view is offered. attachToRoot is false because the
	        // grid attaches the returned view itself.
	        if (convertView == null) {
		        if (inflater != null) {
		        	// inflate item with layout expected for the grid. 
		        	resView = inflater.inflate(R.layout.index_grid_entry, parent, false);
		            if (resView != null) {
		            	// Assign the holder object as a result object so that we can quickly access 
		            	// the different elements in the view!
		            	ViewHolder28498 h = new ViewHolder28498();
		            	h.thumbnail = (ImageView)resView.findViewById(R.id.thumbnail);
		            	// Each thumbnail gets a square box of gallery.thumbnailSize pixels; for
		            	// example, 120 gives 120 x 120. This is set only at inflation, and
		            	// recycled views keep it.
		            	h.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));

		            	// Associate the holder with the view object 
		            	resView.setTag(h);
		            }
		        }
	        }
	        else {
	        	// System has given us a view previously used for another element, and we should use that view! 
	        	resView = convertView;
	        }
	    
			// If we have a view, get its holder data object. 
			if (resView != null) {
		        // Obtain access to the holder object as previously assigned. 
		        ViewHolder28498 h = (ViewHolder28498)resView.getTag();
		
		        // Recycled views carry the holder set at inflation. A view without one is returned
		        // unchanged.
		        if (h != null) {
		        	// Set the image for the entry.
		            if (h.thumbnail != null) {
		            	
		            	String dir = "Gallery28498/gallery_300791_316284_28498/";
		            	// For example, "a.jpg" becomes
		            	// "Gallery28498/gallery_300791_316284_28498/a.jpg".
		            	String photoName = dir + photoIndexFiles[position]; 
		            	
		            	// Callback that receives the asynchronously loaded image for this ImageView 
		            	ImageViewCallback ivc = new ImageViewCallback(h.thumbnail, photoName);
			            	
		            	// The tag is set to this position's photo on every bind, so a recycled
		            	// view no longer carries the name of the item it showed before.
		            	h.thumbnail.setTag(photoName); 
		            	BitmapDrawable cachedImage = imageLoader.load(photoName, ivc); 
		
			       		if (cachedImage != null) { 
			       			// Cache hit - set image right away.
			       			h.thumbnail.setImageDrawable(cachedImage); 
			       			// A cache hit leaves nothing pending, so the tag is cleared.
			       			h.thumbnail.setTag(null);
			       		}
		            }
		        }
		    }
		}

		return resView;
	}
}
