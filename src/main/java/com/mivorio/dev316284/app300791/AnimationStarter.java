/*
 * A Runnable that starts the stored animation on the stored view when run, so the start can be
 * queued for later instead of done at once.
 */
package com.mivorio.dev316284.app300791;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts a panel's slide-out animation.
 */
final class AnimationStarter implements Runnable {
    final View view;
    final Animation animation;

    AnimationStarter(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.startAnimation(animation);
    }
}
