/*
 * Holds the state of a two-pointer gesture, computed from consecutive MotionEvents.
 * updateFromEvent compares the stored previous event with a new one and records the vectors
 * between the two pointers, their midpoint, the time between the events and the pressure sums.
 * getCurrentSpan and getPreviousSpan turn those vectors into distances lazily. reset recycles the
 * stored events and clears both flags.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks two-finger touch gestures.
 */
public final class MultiTouchDetector {
    float edgeSlop;
    MotionEvent lastEvent;
    boolean inProgress;
    ScaleListener listener;

    /**
     * previousSpan and currentSpan use -1 to mean not yet computed; updateFromEvent resets them
     * and the getters fill them on first use.
     */
    private float previousSpan;
    private MotionEvent savedEvent;
    private float currentSpan;
    private float prevDeltaX;
    private float prevDeltaY;

    private float deltaX;
    private float deltaY;

    float focusX;
    float focusY;
    float spanDelta;
    float touchX;
    float touchY;
    float pressureSum;
    float previousPressureSum;
    long timeDelta;
    boolean active;

    Context context;

    /**
     * Reads pointer index 1, so the event must carry at least two pointers.
     */
    static float getSpanX(MotionEvent mev) {
        return mev.getX() - mev.getRawX() + mev.getX(1);
    }

    static float getSpanY(MotionEvent mev) {
        return mev.getY() - mev.getRawY() + mev.getY(1);
    }

    /**
     * Afterwards lastEvent is null, so updateFromEvent must not run until a new previous event is
     * stored.
     */
    final void reset() {
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        if (savedEvent != null) {
            savedEvent.recycle();
            savedEvent = null;
        }
        active = false;
        inProgress = false;
    }

    /**
     * Get the current scaling size, which is the size between the two fingers.
     * 
     * @return Scaling size between the two fingers.
     */
    public float getCurrentSpan() {
        // Example: pointers at (100, 200) and (400, 600) give deltas of 300 and 400, so the span
        // is 500.
        if (currentSpan == -1) {
            final float cspanX = deltaX;
            final float cspanY = deltaY;
            currentSpan = (float)Math.sqrt(cspanX * cspanX + cspanY * cspanY);
        }
        return currentSpan;
    }

    /**
     * Get the size of the previous scaling move event.
     * 
     * @return Previous scaling size of the event.
     */
    public float getPreviousSpan() {
        if (previousSpan == -1) {
            final float spanX = prevDeltaX;
            final float spanY = prevDeltaY;
            previousSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return previousSpan;
    }

    final void updateFromEvent(MotionEvent event) {
        if (savedEvent != null) {
            savedEvent.recycle();
        }
        // A copy is kept because the caller's event may be recycled; the previous copy is recycled
        // first.
        savedEvent = MotionEvent.obtain(event);

        currentSpan = -1;
        previousSpan = -1;
        spanDelta = -1;

        // Requires lastEvent to be non-null and both events to have pointers 0 and 1.
        final MotionEvent prev = lastEvent;
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);

        final float pvx = px1 - px0;
        final float pvy = py1 - py0;
        final float nvx = cx1 - cx0;
        final float nvy = cy1 - cy0;

        prevDeltaX = pvx;
        prevDeltaY = pvy;
        deltaX = nvx;
        deltaY = nvy;
        // The focus is the midpoint of the two pointers: with x values 100 and 300, focusX is 100
        // + 200 * 0.5 = 200.
        focusX = cx0 + nvx * 0.5f;
        focusY = cy0 + nvy * 0.5f;
        // Milliseconds, since getEventTime reports uptime in milliseconds.
        timeDelta = event.getEventTime() - prev.getEventTime();
        pressureSum = event.getPressure(0) + event.getPressure(1);
        previousPressureSum = prev.getPressure(0) + prev.getPressure(1);
    }
    
    /**
     * Creates a scale gesture detector with the supplied listener. You may only use this constructor from a UI thread.
     * 
     * @param context  Context
     * @param listener  ScaleListener
     */
    public MultiTouchDetector(Context context, ScaleListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        
        this.context = context;
        this.listener = listener;
        
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }
}
