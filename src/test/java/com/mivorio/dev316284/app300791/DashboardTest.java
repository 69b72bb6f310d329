/*
 * Checks the launcher list against the title and subtitle string arrays, and checks that a tap
 * opens the right gallery. It then drives SelectableListAdapter directly to show that a recycled
 * row keeps only the icon of its latest position. centerColor, which reads the middle pixel of an
 * image's bitmap, is shared with the gallery, wallpaper and zoom tests.
 */
package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {
    @Test
    public void launcherListsTheGalleriesAndOpensTheTappedOne() throws Exception {
        Activity dashboard = Start.launch();
        Resources res = dashboard.getResources();
        String[] titles = res.getStringArray(R.array.activity_titles);
        String[] subtitles = res.getStringArray(R.array.activity_subtitles);
        ListView list = (ListView) dashboard.findViewById(R.id.list);
        // getCount counts every adapter item, while the loop below checks only the rows actually
        // laid out.
        assertEquals(6, list.getCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            // An empty subtitle string hides the subtitle view with GONE instead of showing blank
            // text.
            assertEquals(subtitles[i].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }
        // Row 2's subtitle is expected to be empty, so at least one hidden case is always
        // asserted.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.dashboard_subtitle).getVisibility());
        // Position 3 should open Gallery28498, the fourth entry of Screens.GRIDS.
        Activity gallery = Screens.tapItem(dashboard, R.id.list, 3);
        assertEquals(Gallery28498.class, gallery.getClass());
    }

    /**
     * The colour at the middle of the view's bitmap; 0 without one.
     */
    static int centerColor(ImageView view) {
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        // A missing drawable or bitmap yields 0, which the waits treat as not yet loaded; the cast
        // assumes a BitmapDrawable.
        return drawable == null || drawable.getBitmap() == null ? 0
                : drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }

    @Test
    public void aRecycledRowTakesOnlyTheIconOfItsNewPosition() throws Exception {
        Activity dashboard = Start.launch();
        ListView list = (ListView) dashboard.findViewById(R.id.list);
        SelectableListAdapter adapter = new SelectableListAdapter(dashboard);
        // A fresh adapter and a null convertView make getView inflate a new row.
        View row = adapter.getView(0, null, list);
        final ImageView icon = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
        // Loaded off the UI thread: nothing yet.
        assertEquals(0, centerColor(icon));
        // The row is reused for position 2 before the icon of position 0 is delivered.
        adapter.getView(2, row, list);
        Start.waitUntil(() -> centerColor(icon) != 0);
        // The row shows position 2's colour even though position 0's load started first, because
        // the later request replaced the row's tag.
        assertEquals(Color.rgb(46, 125, 50), centerColor(icon));
        // Once loaded, an icon comes from the cache at once.
        adapter.getView(0, row, list);
        Start.waitUntil(() -> centerColor(icon) == Color.rgb(198, 40, 40));
        adapter.getView(2, row, list);
        // There is no wait here: position 2's icon is already cached, so getView sets it
        // synchronously.
        assertEquals(Color.rgb(46, 125, 50), centerColor(icon));
    }
}
