/*
 * Exercises the action bar. A grid's list navigation holds all six galleries with the current one
 * selected; picking it again starts nothing, while picking another starts that gallery and the
 * selection snaps back. Home from a grid or viewer restarts the launcher with CLEAR_TOP, but the
 * launcher itself ignores home. The about item shows a dialog holding the version string.
 */
package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void theGalleryListSelectsTheCurrentGalleryAndOpensAnother() throws Exception {
        Activity grid = Screens.tapItem(Start.launch(), R.id.list, 2);
        ActionBar actionBar = ((SherlockFragmentActivity) grid).getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
        assertEquals(2, actionBar.getSelectedNavigationIndex());
        assertEquals(6, actionBar.getNavigationItemCount());

        // Picking the current gallery opens nothing.
        actionBar.setSelectedNavigationItem(2);
        // A short idle lets the navigation callback run before the queue of started activities is
        // read.
        Screens.idleFor(10);
        assertNull(shadowOf(grid).getNextStartedActivity());

        actionBar.setSelectedNavigationItem(4);
        Screens.idleFor(10);
        // Index 4 maps to Gallery28499, the fifth entry of Screens.GRIDS.
        assertEquals(Gallery28499.class, Screens.follow(grid).getClass());
        // Back on this screen, its own gallery is selected, and nothing else was opened.
        assertEquals(2, actionBar.getSelectedNavigationIndex());
        // follow consumed the gallery intent, so null here means exactly one activity was started.
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void homeReturnsToTheLauncherExceptOnTheLauncherItself() throws Exception {
        Activity dashboard = Start.launch();
        Activity grid = Screens.tapItem(dashboard, R.id.list, 0);
        Activity viewer = Screens.tapItem(grid, R.id.grid, 0);
        for (Activity screen : new Activity[] {grid, viewer}) {
            // true means the screen handled the home item.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
            // CLEAR_TOP returns to the existing launcher instead of stacking another one on top.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // On the launcher, home is not handled and starts nothing.
        assertFalse(shadowOf(dashboard).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // The viewer shows its gallery's title.
        assertEquals("Reds", ((SherlockFragmentActivity) viewer).getSupportActionBar().getTitle());
    }

    @Test
    public void aboutOpensTheAboutBox() throws Exception {
        Activity dashboard = Start.launch();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.about));
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        TextView message = (TextView) about.findViewById(android.R.id.message);
        assertEquals(dashboard.getString(R.string.app_version), message.getText().toString());
    }
}
