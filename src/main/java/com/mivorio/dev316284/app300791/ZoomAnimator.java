/*
 * Runnable that zooms an ImageViewTouchBase linearly around a fixed centre, reposting itself on
 * the view's handler until the duration has passed.
 */
package com.mivorio.dev316284.app300791;

final class ZoomAnimator implements Runnable {
    final float centerX;
    final float centerY;
    final float duration;
    final float scaleDelta;
    final float startScale;
    final long startTime;
    final ImageViewTouchBase view;

    ZoomAnimator(ImageViewTouchBase view, float durationMs, long startTime, float startScale, float scaleDelta, float centerX, float centerY) {
        this.view = view;
        this.duration = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public final void run() {
        float t = Math.min(this.duration, (float) (System.currentTimeMillis() - this.startTime));
        // scaleDelta is a change per millisecond: with startScale 1, scaleDelta 0.005 and duration
        // 200, the last frame reaches 1 + 0.005 × 200 = 2.
        float newScale = this.startScale + (this.scaleDelta * t);
        this.view.zoomTo(newScale, this.centerX, this.centerY);
        if (t < this.duration) {
            this.view.handler.post(this);
        }
    }
}
