/*
 * Turns gestures on an ImageViewTouch into zooms, pans and clicks. Double tap animates to a new
 * scale around the tap point over 200 ms. Flings and scrolls pan the image, and long press and
 * single tap are forwarded as view clicks.
 */
package com.mivorio.dev316284.app300791;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;

    GestureListener(ImageViewTouch imageViewTouch) {
        this.touch = imageViewTouch;
    }

    public final boolean onDoubleTap(MotionEvent e) {
        float scale = this.touch.getScale();
        float targetScale = this.touch.computeDoubleTapScale(scale, this.touch.getMaxZoom());
        // The target is clamped to between 0.9 and the max zoom, so 0.5 becomes 0.9. It is stored
        // in scaleFactor so the next pinch continues from it.
        this.touch.scaleFactor = Math.min(this.touch.getMaxZoom(), Math.max(targetScale, 0.9f));
        this.touch.zoomToAnimated(this.touch.scaleFactor, e.getX(), e.getY(), 200.0f);
        this.touch.invalidate();
        return super.onDoubleTap(e);
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are ignored without a down event, during multi-touch or an active pinch.
        if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        // Velocity divided by three gives the pan distance, so 900 px/s becomes an animated 300 px
        // pan.
        this.touch.animateScrollBy(velocityX / 3.0f, velocityY / 3.0f);
        this.touch.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (!this.touch.scaling) {
            this.touch.performLongClick();
            ImageViewTouch.notifyLongPress();
        }
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll is also refused at scale exactly 1.0, so an unzoomed image does not pan.
        if (e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || this.touch.scaleDetector.isInProgress() || this.touch.getScale() == 1.0f) {
            return false;
        }
        // GestureDetector reports distance as the old position minus the new one, so the negation
        // makes the image follow the finger.
        this.touch.scrollBy(-distanceX, -distanceY);
        this.touch.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return this.touch.performClick() || super.onSingleTapConfirmed(e);
    }
}
