package com.mivorio.dev316284.app300791;

/**
 * Default ScaleListener implementation which does not do anything.
 */
public class DefaultScaleListener implements ScaleListener {
    @Override
    public boolean onScale(MultiTouchDetector detector) {
        // Reports every scale event as handled.
        return true;
    }
}
