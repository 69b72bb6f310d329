package com.mivorio.dev316284.app300791;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for a panel that is inflated into a host view and may slide out
 * of it after a delay.
 */
public abstract class SlideInPanel {
    boolean visible = false;
    SlideContainer slideHost;

    public SlideInPanel() {
    }

    /**
     * Inflates the panel's layout and sets it up.
     * 
     * @return the inflated view, or null if the panel cannot be shown
     */
    public View createView(LayoutInflater inflater) {
        // inflate new conent
        int layoutId = getLayoutId();
        // Inflates only when canShow allows it. Otherwise show returns false and adds nothing.
        if (canShow() && inflater != null) {
            // No parent is passed; show attaches the view itself with host.addView.
            View v = inflater.inflate(layoutId, null);
            if (v != null) {
                // The result of setupView does not change what is returned.
                setupView(v);
            }
            return v;
        }
        return null;
    }

    /**
     * Adds the panel to the given host. For UP and DOWN the panel slides out
     * in that direction 20 seconds later.
     * 
     * @param parentActivity calling activity
     * @param host view group the panel is added to
     * @param direction direction in which the panel slides out
     * @return true if the panel was added
     */
    public boolean show(Activity parentActivity, ViewGroup host, SlideDirection direction) {
        // A null activity or host adds nothing.
        if (parentActivity == null || host == null) {
            return false;
        }
        View v = createView(parentActivity.getLayoutInflater());
        if (v != null) {
            host.addView(v);
            
            Handler handler;
            TranslateAnimation animation;
            // direction must not be null, because an enum switch on null throws. Only UP and DOWN
            // schedule a slide out; other values leave the panel in place.
            switch (direction) {
                case UP:
                    // When animation is not possible, the panel stays in the host.
                    if (ActivityUtils.canAnimate(parentActivity)) {
                        handler = new Handler();
                        // Y goes from 0 to -1 times the panel's own height, so it slides up by
                        // exactly its height. X does not move.
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1.0f));
                        animation.setAnimationListener(new ViewRemovalListener(v));
                        // Starts 20000 ms after show on the calling thread's handler. The 500 ms
                        // slide therefore ends at 20.5 s.
                        handler.postDelayed(new AnimationStarter(v, animation), 20000);
                    }
                    break;
                case DOWN:
                    if (ActivityUtils.canAnimate(parentActivity)) {
                        handler = new Handler();
                        // Y goes to +1 times its own height, sliding down out of view.
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1.0f));
                        animation.setAnimationListener(new ViewRemovalListener(v));
                        handler.postDelayed(new AnimationStarter(v, animation), 20000);
                    }
                    break;
            }
            // True once the view is added, whether or not a slide out was scheduled.
            return true;
        }
        return false;
    }
    
    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onAfterShow(Activity parentActivity) {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onBeforeShow(Activity parentActivity) {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onHide(Activity parentActivity) {
    }

    /**
     * Returns the layout identifier to inflate View from
     * 
     * @return layout identifier
     */
    protected abstract int getLayoutId();

    /**
     * Sets up the inflated panel view.
     * 
     * @param view inflated layout used for the panel
     * @return true if the configuration was successful or not required
     */
    protected abstract boolean setupView(View view);

    /**
     * @return true if the panel can be shown
     */
    protected abstract boolean canShow();

}
