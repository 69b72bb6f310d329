/*
 * Each helper acts on a view or adapter view and advances the main looper's clock. When a screen
 * change is expected, it then takes the intent that Robolectric recorded and builds that activity.
 * The touch helpers synthesise MotionEvents sharing one downTime, so that a gesture's events
 * belong together, and they idle between events so that gesture-detector timeouts fire.
 */
package com.mivorio.dev316284.app300791;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Test helpers: follow the app from screen to screen and touch its views as a finger would.
 */
final class Screens {
    /**
     * The grid activities in launcher row order: entry i is the gallery that row i opens.
     */
    static final Class<?>[] GRIDS = {Gallery28494.class, Gallery28496.class, Gallery28497.class,
            Gallery28498.class, Gallery28499.class, Gallery28500.class};

    /**
     * Starts the activity that from has just started, with its intent.
     */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Requires that from has started an activity; with none, the intent is null and this line
        // throws.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /**
     * Taps row position of the adapter view and starts the activity that the tap starts.
     */
    static Activity tapItem(Activity activity, int viewId, int position) throws Exception {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(viewId);
        // getChildAt(position) assumes the list is scrolled to its top, so that the child index
        // and the adapter position coincide; the position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        return follow(activity);
    }

    static void idleFor(long ms) {
        // Advances the looper's clock and runs everything that falls due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View view, int action, long downTime, float x, float y) {
        // Creates a single-pointer event whose eventTime is now while downTime marks the gesture's
        // start.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch because obtain takes it from a pool.
        event.recycle();
    }

    /**
     * A single tap, confirmed once the double-tap time has passed.
     */
    static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, x, y);
        idleFor(50);
        touch(view, MotionEvent.ACTION_UP, down, x, y);
        // For example, a 300 ms double-tap timeout gives 400 ms of idle.
        idleFor(ViewConfiguration.getDoubleTapTimeout() + 100);
    }

    static void longPress(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, x, y);
        // The down is held 200 ms past the long-press timeout, so the delayed long-press message
        // fires before the up.
        idleFor(ViewConfiguration.getLongPressTimeout() + 200);
        touch(view, MotionEvent.ACTION_UP, down, x, y);
    }

    /**
     * A drag in ten steps of stepMs each, lifted at the end.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY, long stepMs) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            idleFor(stepMs);
            // Step i sits at i/10 of the way; for example, from 400 to 50, step 5 is at 400 + (50
            // − 400) × 5/10 = 225.
            touch(view, MotionEvent.ACTION_MOVE, down, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, down, toX, toY);
    }
}
