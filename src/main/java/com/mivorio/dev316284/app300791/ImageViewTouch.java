/*
 * Every touch goes to a ScaleGestureDetector, whose scale steps go to a ZoomScaleListener, and to
 * a GestureDetector with a GestureListener. Both listeners get this view and drive its zoom, pan
 * and animations. zoomToAnimated and animateScrollBy post ZoomAnimator and ScrollAnimator to the
 * base class's handler. The static longPressAction lets a resumed viewer act on a long press
 * without this view knowing its activity.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The viewer's zoomable photo: a double tap zooms a step about the tap, a pinch zooms between
 * 0.9 and getMaxZoom, a drag pans while zoomed and a fling glides with an ease-out, then
 * recentres.
 */
public final class ImageViewTouch extends ImageViewTouchBase {
    /**
     * Run by notifyLongPress: set by the resumed photo viewer, which makes the shown photo the
     * wallpaper.
     */
    static Runnable longPressAction;

    /**
     * The zoom that double taps and pinches step from.
     */
    float scaleFactor = 1.0f;
    /**
     * Set by a pinch until the fingers are lifted; blocks long presses.
     */
    boolean scaling;
    /**
     * 1 while a pinch zooms, 0 otherwise.
     */
    int touchMode;
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        final PinchListener scaleListener = new ZoomScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            public boolean onScale(ScaleGestureDetector detector) {
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
    }

    /**
     * With no viewer resumed the slot is null, and a long press does nothing.
     */
    static void notifyLongPress() {
        if (longPressAction != null) {
            longPressAction.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, the scale detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (touchMode == 1) {
            // The pager does not take a pinch for a page turn.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int action = event.getActionMasked();
        // Lifting the last finger, or a cancel, ends the gesture, so the pinch flags reset for the
        // next one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scaling = false;
            touchMode = 0;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * True while the zoomed image reaches past the view's edge on that side, so the pager lets
     * a drag pan the photo instead of turning the page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getBitmapRect();
        // The half-pixel margin keeps rounding from counting an edge that sits on the view's
        // border as movable.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    /**
     * The next double-tap zoom: twice scale, at most maxZoom; from maxZoom back to 1.
     */
    float computeDoubleTapScale(float scale, float maxZoom) {
        // With maxZoom 4: 1 goes to 2, 2 goes to 4, 3 goes to 4, and 4 goes back to 1. The 0.01
        // margin catches a scale a hair below the maximum.
        return maxZoom - scale < 0.01f ? 1.0f : Math.min(scale * 2, maxZoom);
    }

    void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        // The rate is the zoom change per millisecond: from 1 to 2 over 300 ms it is 1/300.
        handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
    }

    void animateScrollBy(float dx, float dy) {
        handler.post(new ScrollAnimator(this, System.currentTimeMillis(), dx, dy));
    }
}
