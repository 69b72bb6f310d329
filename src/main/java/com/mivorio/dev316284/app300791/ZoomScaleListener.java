/*
 * Pinch handler that multiplies the running scaleFactor by each step's scale and clamps it to
 * between 0.9 and the max zoom. It then zooms around the focus point and flags scaling, so steps
 * of 1.5 then 2 from 1 give 3 unless capped.
 */
package com.mivorio.dev316284.app300791;

final class ZoomScaleListener implements PinchListener {
    final ImageViewTouch touch;

    ZoomScaleListener(ImageViewTouch imageViewTouch) {
        this.touch = imageViewTouch;
    }

    public final boolean onScale(float scale, float focusX, float focusY) {
        this.touch.scaling = true;
        float zoom = this.touch.scaleFactor * scale;
        zoom = Math.min(this.touch.getMaxZoom(), Math.max(zoom, 0.9f));
        this.touch.zoomTo(zoom, focusX, focusY);
        this.touch.scaleFactor = zoom;
        this.touch.touchMode = 1;
        this.touch.invalidate();
        return true;
    }
}
