/*
 * Supplies thumbnail cells for the gallery grid, one per entry in the photo index array read once
 * in the constructor. A new cell is inflated only when no recycled view is given; its ImageView,
 * sized to the gallery's thumbnailSize, is kept in a ThumbnailHolder tag. Images come from the
 * BitmapLoader: a drawable returned at once is shown immediately, otherwise an ImageViewCallback
 * fills the view later.
 */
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

public final class Gallery28500GridAdapter extends BaseAdapter {
    final Gallery28500 gallery;
    private Context context;
    private final LayoutInflater inflater;
    private BitmapLoader imageLoader = null;

    /**
     * Resource id of the index file array; the pager adapters use the separate photo_files array
     * instead.
     */
    int photoIndexRes = R.array.Gallery28500_photo_index_files;
    String[] files;
    Resources resources;

    public Gallery28500GridAdapter(Gallery28500 gallery, Context context) {
        this.gallery = gallery;
        this.resources = gallery.getResources();
        this.files = resources.getStringArray(photoIndexRes);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = BitmapLoader.create(this.context);
    }

    public final int getCount() {
        return this.files.length;
    }

    public final Object getItem(int position) {
        // No item object is exposed; callers work by position, which also serves as the id.
        return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View freshView = null;
        // A negative position gets no view and null is returned.
        if (position >= 0) {
            // Recycled views must come from this adapter, since their tag is read back as a
            // ThumbnailHolder.
            boolean needToInflate = convertView == null;
            freshView = convertView;
            if (needToInflate) {
                if (this.inflater != null) {
                    freshView = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (freshView != null) {
                        ThumbnailHolder holder = new ThumbnailHolder();
                        holder.thumbnail = (ImageView) freshView.findViewById(R.id.thumbnail);
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        freshView.setTag(holder);
                    }
                } else {
                    freshView = null;
                }
            }
            if (freshView != null) {
                ThumbnailHolder holder = (ThumbnailHolder) freshView.getTag();
                if (holder != null && holder.thumbnail != null) {
                    String assetPath = "Gallery28500/gallery_300791_316284_28500/" + files[position];
                    ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, assetPath);
                    // Tagging the ImageView with its asset path before loading lets the callback
                    // reject a late image meant for the cell's previous position.
                    holder.thumbnail.setTag(assetPath);
                    BitmapDrawable img = this.imageLoader.load(assetPath, callback);
                    if (img != null) {
                        holder.thumbnail.setImageDrawable(img);
                        // After a synchronous hit the tag is cleared, and any callback still
                        // pending for this view then skips its update, since it requires a String
                        // tag.
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return freshView;
    }
}
