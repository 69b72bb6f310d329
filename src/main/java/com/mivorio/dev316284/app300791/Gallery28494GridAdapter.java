/*
 * Fills a grid with one thumbnail for each entry of the Gallery28494 index files array. Each cell
 * is inflated once with a square layout sized by the gallery's thumbnailSize and keeps its
 * ImageView in a ThumbnailHolder stored as the cell's tag. Binding builds the asset path from a
 * fixed folder plus the array entry and asks a BitmapLoader for it. A cached bitmap is shown at
 * once; otherwise the loader decodes it in the background and reports to an ImageViewCallback.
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

/**
 * Adapter for displaying thumbnails in the grid cell
 */
public final class Gallery28494GridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context context;
    /**
     * One loader per adapter, each with its own memory cache and worker thread.
     */
    private BitmapLoader imageLoader = null;
    int indexFilesId = R.array.Gallery28494_photo_index_files;
    Resources resources;
    String indexFiles[];
    final Gallery28494 gallery;

    public Gallery28494GridAdapter(Gallery28494 gallery, Context context) {
        super();
        this.gallery = gallery;
        this.resources = this.gallery.getResources();
        this.indexFiles = resources.getStringArray(indexFilesId);
        
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = BitmapLoader.create(context);
    }

    @Override
    public final int getCount() {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // A negative position returns a null view.
        if (position >= 0) {
            boolean createNew = convertView == null;
            if (createNew) {
                if (inflater != null) {
                    view = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (view != null) {
                        ThumbnailHolder holder = new ThumbnailHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // square thumbnail sized by the gallery
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                        view.setTag(holder);
                    }
                } else {
                    view = null;
                }
            } else {
                view = convertView;
            }
            if (view != null) {
                ThumbnailHolder holder = (ThumbnailHolder) view.getTag();
                if (holder != null) {
                    if (holder.thumbnail != null) {
                        // For example, an entry a.jpg yields
                        // Gallery28494/gallery_300791_316284_28494/a.jpg, which serves as the
                        // cache key and as the name RequestWorker opens from assets.
                        String indexFile = "Gallery28494/gallery_300791_316284_28494/" + indexFiles[position];
                        ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, indexFile);
                        // The path tag marks which image this cell now expects; it is cleared once
                        // the image is set directly.
                        holder.thumbnail.setTag(indexFile);
                        // Returns null on a cache miss or when the soft reference has been
                        // collected, after queueing the load.
                        BitmapDrawable d = imageLoader.load(indexFile, callback);
                        if (d != null) {
                            holder.thumbnail.setImageDrawable(d);
                            holder.thumbnail.setTag(null);
                        }
                    }
                }
            }
        }
        return view;
    }
}
