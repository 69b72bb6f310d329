/*
 * Holds a weak reference to a row image and the list position it was requested for. When an icon
 * is ready, onDrawableLoaded compares that position with the image's current tag and sets the icon
 * only on a match.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Sets a loaded icon on a row's image only while the image's tag still holds the row position
 * it was asked for, so a recycled row never takes another row's icon.
 */
final class ViewDrawableTarget {
    /**
     * Weak, so a pending delivery does not keep a discarded row's view alive; once the view is
     * collected, delivery does nothing.
     */
    private final WeakReference<ImageView> viewRef;
    private final int position;

    ViewDrawableTarget(ImageView imageView, int position) {
        this.viewRef = new WeakReference<ImageView>(imageView);
        this.position = position;
    }

    void onDrawableLoaded(Drawable icon) {
        ImageView imageView = viewRef.get();
        // Compares by value against the boxed tag, so a null tag or a tag that is not an Integer
        // never matches.
        if (imageView != null && Integer.valueOf(position).equals(imageView.getTag())) {
            imageView.setImageDrawable(icon);
            // Cleared so a later delivery for this position is ignored.
            imageView.setTag(null);
        }
    }
}
