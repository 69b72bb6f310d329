/*
 * applyState computes the base matrix from the view and bitmap sizes and loads the caller's zoom
 * into suppMatrix. Every display update multiplies the two into displayMatrix and sets the result
 * as the image matrix. panBy, scrollBy and zoomTo change only suppMatrix; scrollBy and zoomTo then
 * recentre with getCenter. If the view has no width yet, applyState is stored and rerun from
 * onLayout.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * An ImageView that shows its bitmap through a matrix: a base matrix that fits the bitmap into
 * the view and centres it, then the zoom and pan on top of it.
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * getMaxZoom returns this ceiling, four times the fitted size.
     */
    static final float MAX_ZOOM = 4.0f;

    /**
     * Runs the zoom and scroll animations on the UI thread.
     */
    final Handler handler = new Handler();
    /**
     * Fits and centres the bitmap; rebuilt on every applyState.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan on top of the fit; getScale reads its x scale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused product of the two, so no Matrix is made per update.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private Bitmap bitmap;
    /**
     * A bitmap given before the view had a size, applied on the first layout.
     */
    private Runnable layoutRunnable;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable pending = layoutRunnable;
        // Cleared before running, so a run that still finds no width can store itself again.
        layoutRunnable = null;
        if (pending != null) {
            pending.run();
        } else if (changed && bitmap != null) {
            // A new size fits the bitmap again and keeps the zoom.
            applyState(bitmap, new Matrix(suppMatrix), false);
        }
    }

    /**
     * Shows source fitted to the view with params as the zoom and pan on top (null for none).
     * Before the view has a size, this waits for the first layout. animate fades the photo in.
     */
    void applyState(Bitmap source, Matrix params, boolean animate) {
        if (getWidth() <= 0) {
            // A later call before layout replaces the stored one, so only the last bitmap is
            // shown.
            layoutRunnable = new ZoomRunnable(this, new ZoomState(source, params), animate);
            return;
        }
        bitmap = source;
        setImageBitmap(source);
        // Example: a 2000x1000 bitmap in a 1080x1920 view fits at min(0.54, 1.92) = 0.54, giving
        // 1080x540. The translate below then moves it down by (1920 - 540) / 2 = 690.
        float fit = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        baseMatrix.setScale(fit, fit);
        baseMatrix.postTranslate((getWidth() - source.getWidth() * fit) / 2, (getHeight() - source.getHeight() * fit) / 2);
        // A null params resets the zoom.
        suppMatrix.set(params);
        RectF center = getCenter();
        panBy(center.left, center.top);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }

    private Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, so zoom and pan work in view pixels.
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * The bitmap's bounds in view coordinates; empty without a bitmap.
     */
    final RectF getBitmapRect() {
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getImageViewMatrix().mapRect(rect);
        }
        return rect;
    }

    /**
     * The zoom on top of the fitted bitmap: 1 shows the whole bitmap.
     */
    final float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    final float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * The offset, in left and top, that brings the image back to the centre: a smaller image is
     * centred, a larger one leaves no gap at its edges.
     */
    final RectF getCenter() {
        RectF rect = getBitmapRect();
        if (bitmap == null) {
            return rect;
        }
        return new RectF(centerOffset(rect.left, rect.right, getWidth()), centerOffset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float centerOffset(float start, float end, int size) {
        // Example with size 1080: an image spanning 100 to 700 is narrower, so the offset is (1080
        // - 600) / 2 - 100 = 140, which centres it at 240 to 840.
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        // A wider image is pulled back so that neither edge leaves a gap: one starting at 50 moves
        // by -50, and one spanning -300 to 900 moves by 180.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /**
     * Moves the image by dx and dy as it is, even off centre.
     */
    final void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Moves the image by x and y, then back within the view's edges.
     */
    final void scrollBy(float x, float y) {
        panBy(x, y);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /**
     * Zooms to scale about centerX and centerY, then keeps the image within the view's edges.
     */
    final void zoomTo(float scale, float centerX, float centerY) {
        // Ratio of target zoom to current zoom: from 2 to 3, the matrix is scaled by 1.5 about the
        // centre point.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }
}
