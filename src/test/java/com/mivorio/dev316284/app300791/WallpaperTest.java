/*
 * Long-pressing a photo sets it as the system wallpaper: in a grid the pressed cell's photo, in
 * the viewer the shown photo. The change broadcast, sent by hand after each set, shows one success
 * toast and clears wallpaperRequested. An unrequested broadcast stays silent, a repeat after the
 * toast adds nothing, and destroying a screen that is still waiting removes its registered
 * receiver.
 */
package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private static int wallpaperColor(Activity activity) {
        // The centre pixel of the stored system wallpaper is compared with an asset's colour.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        return wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
    }

    /**
     * Sends the system's wallpaper broadcast, as the host does once a wallpaper is set.
     */
    private static void wallpaperChanged(Activity activity) {
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // The idle lets any registered receiver run before the toast count is read.
        Screens.idleFor(10);
    }

    /**
     * The toast comes once for a requested wallpaper, and the receiver is gone after it.
     */
    private static void assertToastOnce(Activity activity) {
        int toasts = ShadowToast.shownToastCount();
        wallpaperChanged(activity);
        // Expects exactly one new toast, counted from the running total rather than from zero.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(((GalleryActivity) activity).wallpaperRequested);
        // A second broadcast must add no toast, because the receiver was removed after the first.
        wallpaperChanged(activity);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void longPressInAGridOrAViewerSetsThatPhotoAndToastsOnce() throws Exception {
        Activity dashboard = Start.launch();
        for (int i = 0; i < Screens.GRIDS.length; i++) {
            Activity viewer = GalleryTest.openViewer(dashboard, i);
            // openViewer returns only the viewer, so gallery i's grid is opened again here to get
            // a grid reference.
            Activity grid = Screens.tapItem(dashboard, R.id.list, i);
            String folder = GalleryTest.folder(grid);

            // A change that the grid did not ask for stays silent.
            int toasts = ShadowToast.shownToastCount();
            wallpaperChanged(grid);
            assertEquals(toasts, ShadowToast.shownToastCount());

            GridView gridView = (GridView) grid.findViewById(R.id.grid);
            View cell = gridView.getChildAt(2);
            // Long-presses the centre of cell 2 in GridView coordinates, since the events go to
            // the GridView.
            Screens.longPress(gridView, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
            assertTrue(((GalleryActivity) grid).wallpaperRequested);
            // Cell 2 holds the third photo, hence photo_3.png.
            assertEquals(GalleryTest.assetColor(grid, folder + "photo_3.png"), wallpaperColor(grid));
            assertToastOnce(grid);

            // In the viewer, the shown photo.
            Start.waitUntil(() -> GalleryTest.photo(viewer, 1).getVisibility() == View.VISIBLE);
            Screens.longPress(GalleryTest.photo(viewer, 1), 100, 100);
            // Pager item 1 shows photo_2.png because pages count from 0.
            assertEquals(GalleryTest.assetColor(viewer, folder + "photo_2.png"), wallpaperColor(viewer));
            assertToastOnce(viewer);
        }
    }

    @Test
    public void aScreenClosedWhileWaitingUnregistersItsReceiver() throws Exception {
        ActivityController<Gallery28494> controller = Robolectric.buildActivity(Gallery28494.class).setup();
        Gallery28494 grid = controller.get();
        int receivers = shadowOf(grid.getApplication()).getRegisteredReceivers().size();
        // Asking for the wallpaper at position 0 with no broadcast to follow leaves the screen
        // waiting.
        grid.requestWallpaper(0);
        assertEquals(receivers + 1, shadowOf(grid.getApplication()).getRegisteredReceivers().size());
        // Tearing down the waiting screen must remove its receiver and reset the flag.
        controller.pause().stop().destroy();
        assertEquals(receivers, shadowOf(grid.getApplication()).getRegisteredReceivers().size());
        assertFalse(grid.wallpaperRequested);
    }
}
