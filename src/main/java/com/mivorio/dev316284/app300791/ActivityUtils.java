/*
 * A helper with one check: whether an activity is still live enough to start an animation.
 */
package com.mivorio.dev316284.app300791;

import android.app.Activity;

final class ActivityUtils {
    /**
     * An activity that is finishing runs no more animations.
     */
    static boolean canAnimate(Activity activity) {
        return !activity.isFinishing();
    }
}
