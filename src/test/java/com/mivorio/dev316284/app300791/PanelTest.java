/*
 * Covers SlideInPanel. The three no-op panels refuse to show and create no view. ShowingPanel,
 * which always allows showing, is added to its host and slides out after its timeout in both
 * directions, and a null host makes show return false.
 */
package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    @Test
    public void theAdPanelsNeverShow() throws Exception {
        Activity dashboard = Start.launch();
        FrameLayout host = new FrameLayout(dashboard);
        for (SlideInPanel panel : new SlideInPanel[] {new NoOpBanner(), new NoOpPanel(), new NoOpPanelAlt()}) {
            assertFalse(panel.show(dashboard, host, SlideDirection.UP));
            assertEquals(null, panel.createView(LayoutInflater.from(dashboard)));
        }
        assertEquals(0, host.getChildCount());
    }

    /**
     * A panel that can show, to run SlideInPanel's own show and slide-out.
     */
    static final class ShowingPanel extends SlideInPanel {
        protected int getLayoutId() {
            // Any layout that inflates will do, since the panel's content is never checked.
            return R.layout.index_grid_entry;
        }

        protected boolean setupView(View view) {
            return true;
        }

        protected boolean canShow() {
            return true;
        }
    }

    @Test
    public void aShownPanelSlidesOutOfItsHostAfterTwentySeconds() throws Exception {
        Activity dashboard = Start.launch();
        for (SlideDirection direction : SlideDirection.values()) {
            FrameLayout host = new FrameLayout(dashboard);
            // The host is attached to the activity's content, so the panel's animation and its
            // posted removal run on the main looper.
            dashboard.addContentView(host, new FrameLayout.LayoutParams(100, 100));
            assertTrue(new ShowingPanel().show(dashboard, host, direction));
            assertEquals(1, host.getChildCount());
            // At 19 s the panel is still attached; by 20.5 s the timeout, the slide-out animation
            // and the posted removal have all run.
            Screens.idleFor(19000);
            assertEquals(1, host.getChildCount());
            Screens.idleFor(1500);
            assertEquals(0, host.getChildCount());
        }
        assertFalse(new ShowingPanel().show(dashboard, null, SlideDirection.DOWN));
    }
}
