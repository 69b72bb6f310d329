/*
 * Supplies the dashboard list rows. Each position shows the title and subtitle at that index of
 * two string arrays, plus a thumbnail fetched by position through an IconLoader. getView reuses
 * recycled rows through a ListRowHolder kept in the row's tag, then binds all three views. A
 * cached icon is set at once; otherwise a request carrying a ViewDrawableTarget is queued and a
 * background thread is started. recycle frees the loader's icons and updateResources reloads them
 * from new resources.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @brief BaseAdapter to handle the Dashboard list. Each row has a title,
 *        a subtitle and a thumbnail
 */
public class DashboardListAdapter extends BaseAdapter {
    protected final LayoutInflater inflater;
    private TypedArray styles;
    private final Context context;
    /**
     * Stays null when the context has no resources, and recycle and updateResources then leave it
     * alone.
     */
    private IconLoader thumbnailLoader = null;
    private Bitmap placeholder = null;

    protected int rowLayoutId;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;
    private String[] titles;
    private String[] subtitles;
    private int accentColor;

    /**
     * The default row layout and view ids are set first; the titles, subtitles and loader are
     * created only when getResources returns non-null.
     */
    public DashboardListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rowLayoutId = R.layout.mivorio_dashboard_list_row;
        this.thumbnailId = R.id.dashboard_thumbnail;
        this.titleId = R.id.dashboard_title;
        this.subtitleId = R.id.dashboard_subtitle;

        Resources resources = context.getResources();
        if (resources != null) {
            this.titles = resources.getStringArray(R.array.activity_titles);
            this.subtitles = resources.getStringArray(R.array.activity_subtitles);
            this.thumbnailLoader = new IconLoader(new LruDrawableCache(context), context);
            try {
                accentColor = resources.getColor(R.color.secondary_color);
                // Returning here skips the fallback assignment below, which runs only when
                // resources are null or the color lookup throws NotFoundException.
                return;
            } catch (Resources.NotFoundException e) {
            }
        }
        accentColor = 0xff0084c1;
    }

    /**
     * Free any allocated TypeArrays and loaded icons
     */
    public final void recycle() {
        if (styles != null) {
            styles.recycle();
        }
        if (thumbnailLoader != null) {
            thumbnailLoader.recycleIcons();
        }
    }

    /**
     * Reloads the thumbnail icons from the given context's resources
     * 
     * @param context
     */
    public final void updateResources(Context context) {
        // Returns early for a null context or when no loader was created, so the call does nothing
        // in those cases.
        if (context == null || thumbnailLoader == null) {
            return;
        }
        Resources res = context.getResources();
        if (res == null) {
            return;
        }
        thumbnailLoader.reloadIcons(res);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // Only a freshly inflated row gets a holder; a recycled convertView already carries one in
        // its tag.
        if (row == null) {
            row = inflater.inflate(rowLayoutId, parent, false);
            
            if (row != null) {
                ListRowHolder holder = new ListRowHolder();
                holder.titleView = (TextView) row.findViewById(titleId);
                holder.subtitleView = (TextView) row.findViewById(subtitleId);
                holder.thumbnailView = (ImageView) row.findViewById(thumbnailId);
                
                row.setTag(holder);
            }
        }
        // assign the view content
        if (row != null) {
            ListRowHolder holder = (ListRowHolder) row.getTag();
            if (holder != null) {
                if (holder.thumbnailView != null) {
                    ViewDrawableTarget callback = new ViewDrawableTarget(holder.thumbnailView, position);
                    // The view's tag records the position it is waiting on, and it is cleared
                    // below when the icon is available at once.
                    holder.thumbnailView.setTag(Integer.valueOf(position));
                    IconLoader loader = this.thumbnailLoader;
                    Drawable d;
                    // On a hit, the labeled block leaves d set to the cached icon. contains may be
                    // true while get returns null, and that case falls through to queueing a load.
                    lookup: {
                        if (loader.cache.contains(position)) {
                            d = loader.cache.get(position);
                            if (d != null) {
                                break lookup;
                            }
                        }
                        // not cached: queue the icon for the background thread
                        IconRequest request = new IconRequest(loader);
                        request.position = position;
                        request.callback = callback;
                        loader.queue.add(request);
                        // Starts a thread that was never started, or else a new one: a running
                        // thread may be past its last look at the queue.
                        if (loader.thread.getState() == Thread.State.NEW) {
                            loader.thread.start();
                        } else {
                            // A Thread cannot be started twice, so a finished or running one is
                            // replaced by a fresh Thread around the same loader.worker.
                            loader.thread = new Thread(loader.worker);
                            loader.thread.start();
                        }
                        // Nothing is available yet, so the thumbnail is cleared below instead of
                        // keeping a recycled row's old image.
                        d = null;
                    }
                    if (d != null) {
                        holder.thumbnailView.setImageDrawable(d);
                        holder.thumbnailView.setTag(null);
                    } else {
                        holder.thumbnailView.setImageBitmap(null);
                    }
                }
                if (holder.subtitleView != null) {
                    String subtitle = subtitles[position];
                    holder.subtitleView.setText(subtitle);
                    // GONE frees the subtitle's space in the layout. The else branch makes it
                    // visible again for a recycled row whose subtitle had been hidden.
                    if (subtitle.equals("")) {
                        holder.subtitleView.setVisibility(TextView.GONE);
                    } else {
                        holder.subtitleView.setVisibility(TextView.VISIBLE);
                    }
                }
                if (holder.titleView != null) {
                    holder.titleView.setText(titles[position]);
                }
            }
        }
        return row;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are the positions themselves, which stay stable because the title array is only
        // set in the constructor.
        return true;
    }
}
