/*
 * Pairs a bitmap with an optional zoom matrix so both can be applied together once the view can
 * use them.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap and the zoom to show it with, kept by ZoomRunnable until the view has a size.
 */
final class ZoomState {
    final Bitmap source;
    /**
     * Unlike source, this is reached only through the getter, and it may be null.
     */
    private final Matrix params;

    ZoomState(Bitmap source, Matrix params) {
        this.source = source;
        this.params = params;
    }

    /**
     * The zoom and pan on top of the fitted bitmap, or null for none.
     */
    Matrix getParams() {
        return params;
    }
}
