/*
 * Deferred call that, when run, applies a stored ZoomState's source and params to an
 * ImageViewTouchBase, with or without animation.
 */
package com.mivorio.dev316284.app300791;

final class ZoomRunnable implements Runnable {
    final boolean animate;
    final ImageViewTouchBase base;
    final ZoomState zoomState;

    ZoomRunnable(ImageViewTouchBase imageViewTouchBase, ZoomState state, boolean animate) {
        this.base = imageViewTouchBase;
        this.zoomState = state;
        this.animate = animate;
    }

    public final void run() {
        this.base.applyState(this.zoomState.source, this.zoomState.getParams(), this.animate);
    }
}
