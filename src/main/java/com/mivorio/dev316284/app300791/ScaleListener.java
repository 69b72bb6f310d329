package com.mivorio.dev316284.app300791;

/**
 * Interface definition for a callback to be invoked when a scale gesture is
 * detected.
 */
public interface ScaleListener {

    /**
     * Responds to scaling events for a gesture in progress. Reported by pointer motion.
     * 
     * @param detector The detector reporting the event - use this to retrieve extended info about event state.
     * @return Whether or not the detector should consider this event as handled.
     */
    public boolean onScale(MultiTouchDetector detector);
}
