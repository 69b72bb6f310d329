/*
 * An animation listener that ignores start and repeat and, when the animation ends, posts the
 * view's detachment onto the view's own queue. The parent is looked up only when the posted
 * runnable runs.
 */
package com.mivorio.dev316284.app300791;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes a panel's view from its parent once its slide-out animation has ended.
 */
final class ViewRemovalListener implements Animation.AnimationListener {
    final View view;

    ViewRemovalListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted, since a parent must not lose a child while it draws it.
        view.post(new Runnable() {
            public void run() {
                // The parent is read at run time rather than when the animation ended, and null
                // means the view is already detached, so removal happens at most once. The cast
                // assumes the parent is a ViewGroup.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
