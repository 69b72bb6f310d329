/*
 * Runnable that pans an ImageViewTouchBase by startX and startY over 500 ms along
 * Easing.easeOutCubic. It reposts itself on the view's handler each frame until the time is up. At
 * the end it scrolls by any offset getCenter reports.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.RectF;

final class ScrollAnimator implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startX;
    final float startY;
    float lastX;
    float lastY;

    ScrollAnimator(ImageViewTouchBase view, long startTime, float startX, float startY) {
        this.view = view;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.startX = startX;
        this.startY = startY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }

    public final void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last frame lands on the end of the curve
        // and stops the reposting.
        float currentMs = Math.min(this.duration, (float) (now - this.startTime));
        float currentX = Easing.easeOutCubic(currentMs, this.startX, this.duration);
        float currentY = Easing.easeOutCubic(currentMs, this.startY, this.duration);
        // Only the change since the last frame is panned, so the pans add up to the eased value of
        // the final frame.
        this.view.panBy(currentX - this.lastX, currentY - this.lastY);
        this.lastX = currentX;
        this.lastY = currentY;
        if (currentMs < this.duration) {
            this.view.handler.post(this);
            return;
        }
        RectF centerRect = this.view.getCenter();
        if (centerRect.left != 0.0f || centerRect.top != 0.0f) {
            this.view.scrollBy(centerRect.left, centerRect.top);
        }
    }
}
