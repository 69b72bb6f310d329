/*
 * Walks every gallery from the launcher. Each grid must show three thumbnails, a third of the
 * screen wide and matching their asset images, and a tap must open the matching _Content viewer at
 * that photo. The viewer test then checks titles and captions from per-gallery string arrays,
 * swipes to the next page, and toggles the overlay by tapping, including on a page created after
 * the toggle. openViewer, folder, photo and assetColor are reused by the wallpaper and zoom tests.
 */
package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    static int assetColor(Activity activity, String path) throws Exception {
        InputStream in = activity.getAssets().open(path);
        try {
            // Pixel (0,0) of the decoded asset is compared with a view's centre pixel, so the
            // assets are treated as a single colour. The finally block closes the stream even if
            // decoding throws.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        } finally {
            in.close();
        }
    }

    /**
     * The gallery's asset folder, from the grid's class name.
     */
    static String folder(Activity activity) {
        // Viewer classes carry a _Content suffix, which is stripped so that a grid and its viewer
        // map to the same folder.
        String gallery = activity.getClass().getSimpleName().replace("_Content", "");
        // substring(7) drops the seven letters of "Gallery"; for example, Gallery28494 gives
        // Gallery28494/gallery_300791_316284_28494/.
        return gallery + "/gallery_300791_316284_" + gallery.substring(7) + "/";
    }

    /**
     * Opens gallery i from the launcher, waits for its thumbnails and opens the viewer at photo
     * 1 through the grid.
     */
    static Activity openViewer(Activity dashboard, int i) throws Exception {
        final Activity grid = Screens.tapItem(dashboard, R.id.list, i);
        assertEquals(Screens.GRIDS[i], grid.getClass());
        final GridView gridView = (GridView) grid.findViewById(R.id.grid);
        // Exactly three cells are expected to be laid out in the grid.
        assertEquals(3, gridView.getChildCount());
        // Only the third cell is awaited; the loop below then asserts all three.
        Start.waitUntil(() -> DashboardTest.centerColor((ImageView) gridView.getChildAt(2).findViewById(R.id.thumbnail)) != 0);
        for (int cell = 0; cell < 3; cell++) {
            ImageView thumbnail = (ImageView) gridView.getChildAt(cell).findViewById(R.id.thumbnail);
            assertEquals(assetColor(grid, folder(grid) + "thumb_" + (cell + 1) + ".png"), DashboardTest.centerColor(thumbnail));
            // Each thumbnail's width is a third of the screen width in integer pixels, for example
            // 1080 / 3 = 360.
            assertEquals(grid.getResources().getDisplayMetrics().widthPixels / 3, thumbnail.getLayoutParams().width);
        }
        Activity viewer = Screens.tapItem(grid, R.id.grid, 1);
        // The viewer's class name is the grid's class name plus _Content.
        assertEquals(grid.getClass().getName() + "_Content", viewer.getClass().getName());
        return viewer;
    }

    static PhotoViewerFragment page(Activity viewer, int position) {
        // Casts the pager's page at a position to PhotoViewerFragment so that its view can be
        // searched.
        return (PhotoViewerFragment) ((GalleryActivity) viewer).pageAt(position);
    }

    static ImageView photo(Activity viewer, int position) {
        return (ImageView) page(viewer, position).getView().findViewById(R.id.photo);
    }

    static int overlay(Activity viewer, int position) {
        // Returns a visibility constant, which these checks expect to be VISIBLE or GONE.
        return page(viewer, position).getView().findViewById(R.id.overlay).getVisibility();
    }

    @Test
    public void eachGridShowsItsThumbnailsAndOpensTheViewerAtTheTappedPhoto() throws Exception {
        Activity dashboard = Start.launch();
        for (int i = 0; i < Screens.GRIDS.length; i++) {
            final Activity viewer = openViewer(dashboard, i);
            PhotoViewPager pager = (PhotoViewPager) viewer.findViewById(R.id.pager);
            // Tapping cell 1 opens the pager at item 1, not at 0.
            assertEquals(1, pager.getCurrentItem());
        }
    }

    @Test
    public void eachViewerShowsPhotosWithCaptionsSwipesAndTogglesTheOverlay() throws Exception {
        Activity dashboard = Start.launch();
        for (int i = 0; i < Screens.GRIDS.length; i++) {
            final Activity viewer = openViewer(dashboard, i);
            Resources res = viewer.getResources();
            String name = Screens.GRIDS[i].getSimpleName();
            // The arrays are looked up by name as <class>_photo_titles and <class>_photo_captions,
            // so each gallery has its own.
            String[] titles = res.getStringArray(res.getIdentifier(name + "_photo_titles", "array", viewer.getPackageName()));
            String[] captions = res.getStringArray(res.getIdentifier(name + "_photo_captions", "array", viewer.getPackageName()));
            PhotoViewPager pager = (PhotoViewPager) viewer.findViewById(R.id.pager);
            View shown = page(viewer, 1).getView();
            assertEquals(titles[1], ((TextView) shown.findViewById(R.id.photo_title)).getText().toString());
            assertEquals(captions[1], ((TextView) shown.findViewById(R.id.photo_caption)).getText().toString());
            // The test waits for VISIBLE as the sign that the photo has loaded before reading its
            // colour.
            Start.waitUntil(() -> photo(viewer, 1).getVisibility() == View.VISIBLE);
            assertEquals(assetColor(viewer, folder(viewer) + "photo_2.png"), DashboardTest.centerColor(photo(viewer, 1)));

            // A swipe to the left shows the next photo.
            Screens.drag(pager, pager.getWidth() * 0.8f, 200, pager.getWidth() * 0.1f, 200, 20);
            // The drag runs from 80% to 10% of the width, which is enough to move the pager from
            // item 1 to item 2.
            assertEquals(2, pager.getCurrentItem());
            Start.waitUntil(() -> photo(viewer, 2).getVisibility() == View.VISIBLE);

            // A tap hides the overlay on the live pages, and on a page made later.
            Screens.tap(photo(viewer, 2), 100, 100);
            assertEquals(View.GONE, overlay(viewer, 1));
            assertEquals(View.GONE, overlay(viewer, 2));
            pager.setCurrentItem(0);
            // Page 0 is checked right after the switch, before any tap, so its GONE comes from the
            // state that the earlier tap set.
            assertEquals(View.GONE, overlay(viewer, 0));
            Start.waitUntil(() -> photo(viewer, 0).getVisibility() == View.VISIBLE);
            Screens.tap(photo(viewer, 0), 100, 100);
            // The second tap shows the overlay again on both live pages, which makes the tap a
            // toggle.
            assertEquals(View.VISIBLE, overlay(viewer, 0));
            assertEquals(View.VISIBLE, overlay(viewer, 1));
        }
    }
}
