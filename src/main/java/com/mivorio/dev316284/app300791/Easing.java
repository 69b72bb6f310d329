package com.mivorio.dev316284.app300791;

/**
 * Easing equations.
 */
public final class Easing {
    /**
     * Cubic ease-out starting at 0.
     * 
     * @param t elapsed time
     * @param c total change of the value
     * @param d duration
     */
    public static float easeOutCubic(float t, float c, float d) {
        // t is reassigned to t/d - 1. For example, t=d/2 and c=100 give 100*(1-0.125)=87.5.
        return c * ((t = t / d - 1) * t * t + 1);
    }
}
