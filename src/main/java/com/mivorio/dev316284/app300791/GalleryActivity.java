/*
 * Grid screens call showGrid and viewers call showPhotos from onCreate. Both set the layout,
 * record the gallery's asset folder, photo list and wallpaper receiver through setGallery, then
 * set up the action bar. A long press on a grid cell or on a viewer photo reaches
 * requestWallpaper. That method registers the receiver and streams the asset to WallpaperManager;
 * the receiver or a failure later calls clearWallpaperReceiver. Viewers override pageAt so that
 * toggleOverlay can reach each live page.
 */
package com.mivorio.dev316284.app300791;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Shared by the launcher, the six grid screens and their photo viewers: the action bar's menu,
 * home button and About box, the wallpaper request with its receiver, and the viewer's caption
 * overlay.
 */
public abstract class GalleryActivity extends SherlockFragmentActivity {
    /**
     * Side of a square grid cell in pixels: a third of the screen's width.
     */
    int thumbnailSize;

    /**
     * Set while this screen waits for the wallpaper it asked for. Its receiver is registered
     * exactly as long.
     */
    boolean wallpaperRequested = false;

    /**
     * Whether the viewer's pages show their title and caption overlay. A tap flips it.
     */
    boolean visible = true;

    /**
     * What the overlay shows: PhotoViewerFragment.MODE_TITLE_AND_CAPTION or MODE_TITLE_ONLY.
     */
    int viewerMode = PhotoViewerFragment.MODE_TITLE_AND_CAPTION;

    /**
     * Set only by showPhotos; it stays null on grid and launcher screens, which onResume checks.
     */
    private PhotoViewPager pager;
    private BroadcastReceiver wallpaperReceiver;
    /**
     * Asset folder of the gallery, ending in a slash, so a photo's file name is appended directly.
     */
    private String photoFolder;
    private int photoFilesId;

    /**
     * Run by a long press on a viewer's photo: the shown photo becomes the wallpaper.
     */
    private final Runnable shownPhotoAsWallpaper = new Runnable() {
        public void run() {
            // The current page's index is taken as the photo's position in the file list.
            requestWallpaper(pager.getCurrentItem());
        }
    };

    /**
     * Shows the gallery's thumbnails. A tap opens the photo through listener, a long press sets
     * it as the wallpaper; the action bar lists the galleries with this one selected.
     */
    final void showGrid(BaseAdapter adapter, AdapterView.OnItemClickListener listener, String gallery, int photoFilesId, BroadcastReceiver receiver) {
        // The layout goes in first, since findViewById below needs it.
        setContentView(R.layout.gallery_grid);
        setGallery(gallery, photoFilesId, receiver);
        // Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and 1081 pixels also
        // gives 360.
        thumbnailSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(listener);
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the grid does not also run the tap
                // listener and open the photo.
                requestWallpaper(position);
                return true;
            }
        });
        ActionBar actionBar = getSupportActionBar();
        int activityIndex = NavigationHelper.getActivityIndex(this);
        NavigationHelper.configureHomeButton(actionBar, false);
        NavigationHelper.setupNavigationList(actionBar, activityIndex);
        NavigationHelper.selectNavigationItem(actionBar, activityIndex);
    }

    /**
     * Shows the gallery's photos, one a page, starting at the intent's index_position, under
     * the gallery's title.
     */
    final void showPhotos(PagerAdapter adapter, String gallery, int photoFilesId, BroadcastReceiver receiver) {
        setContentView(R.layout.photo_viewer);
        setGallery(gallery, photoFilesId, receiver);
        pager = (PhotoViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // Without the extra, the viewer opens at the first photo, index 0.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        ActionBar actionBar = getSupportActionBar();
        String[] classes = getResources().getStringArray(R.array.activity_classes);
        String[] titles = getResources().getStringArray(R.array.activity_titles);
        NavigationHelper.configureHomeButton(actionBar, true);
        // For gallery "28494" this looks up "Gallery28494" in activity_classes and takes the title
        // at the same index in activity_titles, so the two arrays must stay in step.
        NavigationHelper.setActionBarTitle(actionBar, titles[Arrays.asList(classes).indexOf("Gallery" + gallery)]);
    }

    private void setGallery(String gallery, int photoFilesId, BroadcastReceiver receiver) {
        // For "28494" this gives "Gallery28494/gallery_300791_316284_28494/", a path relative to
        // the assets root.
        this.photoFolder = "Gallery" + gallery + "/gallery_300791_316284_" + gallery + "/";
        this.photoFilesId = photoFilesId;
        this.wallpaperReceiver = receiver;
    }

    /**
     * The viewer's live page at position, through its adapter's look-up; null elsewhere.
     */
    Fragment pageAt(int position) {
        return null;
    }

    /**
     * Shows or hides the caption overlay on every live page; pages made later read visible.
     */
    final void toggleOverlay() {
        // Flipping first means the loop below and any page made later both read the new value.
        visible = !visible;
        // pager must be set, so this runs only on a viewer screen.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment page = pageAt(i);
            if (page != null) {
                ((PhotoViewerFragment) page).setOverlayVisible(visible);
            }
        }
    }

    /**
     * Sets the gallery's photo at position as the wallpaper. The receiver toasts when the
     * system reports the change, then calls clearWallpaperReceiver.
     */
    final void requestWallpaper(int position) {
        // The position indexes the file list; an index outside it throws before anything is
        // registered.
        String photo = photoFolder + getResources().getStringArray(photoFilesId)[position];
        // The flag keeps repeated requests from registering the receiver more than once while one
        // is pending.
        if (!wallpaperRequested) {
            // Registering before setStream means the change broadcast cannot arrive before the
            // receiver listens.
            registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
            wallpaperRequested = true;
        }
        try {
            InputStream in = getAssets().open(photo);
            try {
                WallpaperManager.getInstance(this).setStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.w("GalleryActivity", "Setting the wallpaper failed: " + e);
            // A failed request brings no broadcast, so the receiver is dropped here instead.
            clearWallpaperReceiver();
        }
    }

    /**
     * Call this only while wallpaperRequested is true, because only then is the receiver
     * registered.
     */
    final void clearWallpaperReceiver() {
        wallpaperRequested = false;
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pager != null) {
            // Only viewer screens take long presses on photos; the static slot holds the action of
            // whichever viewer is resumed.
            ImageViewTouch.longPressAction = shownPhotoAsWallpaper;
        }
    }

    @Override
    protected void onPause() {
        // Cleared before pausing, so a photo's long press cannot act on a screen that is no longer
        // in front.
        ImageViewTouch.longPressAction = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (wallpaperRequested) {
            clearWallpaperReceiver();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return NavigationHelper.handleMenuItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Dialog 0 is the About box: the app's name and version.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // OK has no listener of its own, so it only dismisses the box.
        return new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.app_version)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
