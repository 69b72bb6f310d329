package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private static int wallpaperColor(Activity activity) {
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        return wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
    }

    /**
     * Sends the system's wallpaper broadcast, as the host does once a wallpaper is set.
     */
    private static void wallpaperChanged(Activity activity) {
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idleFor(10);
    }

    /**
     * The toast comes once for a requested wallpaper, and the receiver is gone after it.
     */
    private static void assertToastOnce(Activity activity) {
        int toasts = ShadowToast.shownToastCount();
        wallpaperChanged(activity);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(((GalleryActivity) activity).wallpaperRequested);
        wallpaperChanged(activity);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void longPressInAGridOrAViewerSetsThatPhotoAndToastsOnce() throws Exception {
        Activity dashboard = Start.launch();
        for (int i = 0; i < Screens.GRIDS.length; i++) {
            Activity viewer = GalleryTest.openViewer(dashboard, i);
            Activity grid = Screens.tapItem(dashboard, R.id.list, i);
            String folder = GalleryTest.folder(grid);

            // A change that the grid did not ask for stays silent.
            int toasts = ShadowToast.shownToastCount();
            wallpaperChanged(grid);
            assertEquals(toasts, ShadowToast.shownToastCount());

            GridView gridView = (GridView) grid.findViewById(R.id.grid);
            android.view.View cell = gridView.getChildAt(2);
            Screens.longPress(gridView, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
            assertTrue(((GalleryActivity) grid).wallpaperRequested);
            assertEquals(GalleryTest.assetColor(grid, folder + "photo_3.png"), wallpaperColor(grid));
            assertToastOnce(grid);

            // In the viewer, the shown photo.
            Start.waitUntil(() -> GalleryTest.photo(viewer, 1).getVisibility() == android.view.View.VISIBLE);
            Screens.longPress(GalleryTest.photo(viewer, 1), 100, 100);
            assertEquals(GalleryTest.assetColor(viewer, folder + "photo_2.png"), wallpaperColor(viewer));
            assertToastOnce(viewer);
        }
    }
}
