/*
 * Drives ImageViewTouch on the first gallery's viewer. Double tap zooms with animation to twice
 * the scale about the tap, then to maxZoom, then back to 1; pinches scale between 0.9 and maxZoom.
 * Drags pan while zoomed and turn pages at scale 1, and a fling glides with cubic ease-out and
 * settles with no gaps. zoomRules checks the same rules by direct calls, and the helpers sleep in
 * real time while idling the looper so that posted frames see time pass.
 */
package com.mivorio.dev316284.app300791;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomTest {
    /**
     * Both fields are set by openPhoto, which every test calls first; the drag tests read pager.
     */
    private Activity viewer;
    private PhotoViewPager pager;

    private ImageViewTouch openPhoto() throws Exception {
        viewer = GalleryTest.openViewer(Start.launch(), 0);
        pager = (PhotoViewPager) viewer.findViewById(R.id.pager);
        final ImageViewTouch photo = (ImageViewTouch) GalleryTest.photo(viewer, 1);
        // Waiting for VISIBLE ensures scale and rect reflect the fitted bitmap before the test
        // measures anything.
        Start.waitUntil(() -> photo.getVisibility() == View.VISIBLE);
        return photo;
    }

    /**
     * Runs the posted animation frames until they stop.
     */
    private static void finishAnimation() throws InterruptedException {
        // Eight rounds give 800 ms of both real and looper time, so frames timed by either clock
        // see time pass.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(100);
            Screens.idleFor(100);
        }
    }

    /**
     * Two taps; the zoom starts on the second touch. Returns the scale right after it, then
     * lets the zoom run and lifts the finger.
     */
    private static float doubleTap(ImageViewTouch view, float x, float y) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        Screens.touch(view, MotionEvent.ACTION_DOWN, down, x, y);
        Screens.idleFor(30);
        Screens.touch(view, MotionEvent.ACTION_UP, down, x, y);
        // The second down comes 90 ms after the first (30 + 60), inside the double-tap timeout.
        Screens.idleFor(60);
        down = SystemClock.uptimeMillis();
        Screens.touch(view, MotionEvent.ACTION_DOWN, down, x, y);
        // Read before any idle, so it shows the scale the animation starts from.
        float scaleAtOnce = view.getScale();
        finishAnimation();
        Screens.touch(view, MotionEvent.ACTION_UP, down, x, y);
        return scaleAtOnce;
    }

    private static void pinch(View view, float fromSpan, float toSpan) {
        long down = SystemClock.uptimeMillis();
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer needs a distinct id; the first keeps id 0.
        ids[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The pointers sit span apart, symmetric about the centre, so the focus stays at the
            // middle; for example, span 200 at cx 540 puts them at 440 and 640.
            at[0].x = cx - span / 2;
            at[1].x = cx + span / 2;
            at[0].y = at[1].y = cy;
            // Step 0 encodes pointer index 1 into the action bits as a POINTER_DOWN, and later
            // steps move both pointers.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                // A plain single-pointer DOWN comes first, at pointer 0's position, before the
                // second pointer is added.
                Screens.touch(view, MotionEvent.ACTION_DOWN, down, at[0].x, cy);
            }
            Screens.idleFor(20);
            // Two pointers, with x and y precision 1 and every other field 0.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.touch(view, MotionEvent.ACTION_UP, down, cx, cy);
    }

    @Test
    public void doubleTapZoomsAnimatedAboutTheTapAndStepsBackToOne() throws Exception {
        ImageViewTouch photo = openPhoto();
        // The bitmap rect at scale 1 is the reference for the tap-point check below.
        RectF fitted = photo.getBitmapRect();
        // Animated: the scale has not moved when the double tap is seen.
        assertEquals(1.0f, doubleTap(photo, 100, 150), 0.001f);
        assertEquals(2.0f, photo.getScale(), 0.01f);
        // The tapped point of the photo stays under the finger.
        RectF zoomed = photo.getBitmapRect();
        // The tapped point's fraction of the bitmap width is the same before and after zooming.
        assertEquals((100 - fitted.left) / fitted.width(), (100 - zoomed.left) / zoomed.width(), 0.01f);
        doubleTap(photo, 100, 150);
        assertEquals(4.0f, photo.getScale(), 0.01f);
        // Already at maxZoom 4, the next double tap returns to 1.
        doubleTap(photo, 100, 150);
        assertEquals(1.0f, photo.getScale(), 0.01f);
    }

    @Test
    public void pinchZoomsWithinItsLimits() throws Exception {
        ImageViewTouch photo = openPhoto();
        pinch(photo, 200, 400);
        // Doubling the span raises the scale, and the bounds allow for it not tracking the span
        // ratio exactly.
        assertTrue(photo.getScale() > 1.3f && photo.getScale() < 2.0f);
        pinch(photo, 200, 2000);
        // A tenfold span reaches the maxZoom limit.
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        pinch(photo, 2000, 200);
        // Shrinking the span tenfold stops at the 0.9 floor, just below the fitted scale of 1.
        assertEquals(0.9f, photo.getScale(), 0.001f);
    }

    @Test
    public void dragPansWhileZoomedAndTurnsThePageOtherwise() throws Exception {
        ImageViewTouch photo = openPhoto();
        float w = pager.getWidth();
        // Zoomed to 3 about the centre, so the next drag pans the image instead of paging.
        photo.zoomTo(3.0f, w / 2, pager.getHeight() / 2f);
        RectF before = photo.getBitmapRect();
        Screens.drag(pager, w * 0.6f, 200, w * 0.4f, 200, 20);
        assertEquals(1, pager.getCurrentItem());
        // The bitmap moves left by the drag distance, 0.2 of the width, within 2 px.
        assertEquals(before.left - w * 0.2f, photo.getBitmapRect().left, 2);
        photo.zoomTo(1.0f, w / 2, pager.getHeight() / 2f);
        Screens.drag(pager, w * 0.8f, 200, w * 0.1f, 200, 20);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void flingGlidesWithEaseOutAndSettlesWithinTheEdges() throws Exception {
        ImageViewTouch photo = openPhoto();
        photo.zoomTo(2.0f, pager.getWidth() / 2f, pager.getHeight() / 2f);
        // A fling whose down event the photo never saw is ignored.
        RectF zoomed = photo.getBitmapRect();
        long down = SystemClock.uptimeMillis();
        for (int i = 1; i <= 5; i++) {
            Screens.idleFor(5);
            // These moves come with no DOWN on the photo first.
            Screens.touch(photo, MotionEvent.ACTION_MOVE, down, 100, 100 + 12 * i);
        }
        Screens.touch(photo, MotionEvent.ACTION_UP, down, 100, 160);
        finishAnimation();
        // RectF.equals compares all four edges, so no motion at all is allowed.
        assertEquals(zoomed, photo.getBitmapRect());
        // A quick downward drag: the image glides on after the finger is lifted.
        Screens.drag(photo, 100, 100, 100, 160, 5);
        float lifted = photo.getBitmapRect().top;
        finishAnimation();
        RectF after = photo.getBitmapRect();
        // The top keeps moving down after the lift, which shows the glide continuing.
        assertTrue(after.top > lifted);
        // It ends with no gap at its edges.
        assertEquals(0, after.top, 0.5f);
        // getCenter reports no correction left on either axis.
        assertEquals(0, photo.getCenter().top, 0.5f);
        assertEquals(0, photo.getCenter().left, 0.5f);
    }

    @Test
    public void zoomRules() throws Exception {
        ImageViewTouch photo = openPhoto();
        // Double tap: twice the scale up to maxZoom, then back to 1.
        assertEquals(2.0f, photo.computeDoubleTapScale(1.0f, 4.0f), 0);
        assertEquals(1.8f, photo.computeDoubleTapScale(0.9f, 4.0f), 0.001f);
        assertEquals(4.0f, photo.computeDoubleTapScale(3.0f, 4.0f), 0);
        assertEquals(1.0f, photo.computeDoubleTapScale(3.999f, 4.0f), 0);
        // Pinch steps multiply the zoom, held between 0.9 and maxZoom.
        ZoomScaleListener pinch = new ZoomScaleListener(photo);
        // From 3, a step of 2 would give 6, which exceeds maxZoom and is clamped; the step of 0.1
        // then falls below 0.9 and is clamped there.
        photo.scaleFactor = 3.0f;
        pinch.onScale(2.0f, 0, 0);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        pinch.onScale(0.1f, 0, 0);
        assertEquals(0.9f, photo.getScale(), 0.001f);
        assertTrue(photo.scaling);
        // Fling: cubic ease-out, half the time covers seven eighths of the way.
        assertEquals(87.5f, Easing.easeOutCubic(250, 100, 500), 0.001f);
        assertEquals(100f, Easing.easeOutCubic(500, 100, 500), 0.001f);
        // A photo smaller than the view is centred.
        RectF rect = photo.getBitmapRect();
        // Equal margins: left equals width minus right, and top equals height minus bottom.
        assertEquals(photo.getWidth() - rect.right, rect.left, 0.5f);
        assertEquals(photo.getHeight() - rect.bottom, rect.top, 0.5f);
    }
}
