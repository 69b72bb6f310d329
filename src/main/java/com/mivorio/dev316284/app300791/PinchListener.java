/*
 * Declares the callback that a pinch gesture feeds one relative scale step at a time.
 */
package com.mivorio.dev316284.app300791;

/**
 * Receives each step of a pinch: the scale since the last step, about the focus point.
 */
interface PinchListener {
    boolean onScale(float scale, float focusX, float focusY);
}
