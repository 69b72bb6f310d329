/*
 * Applies an asynchronously loaded image to an ImageView, but only if the view's tag still equals
 * the requested asset path, ignoring case; the tag is then cleared. The view is held softly, so a
 * view reclaimed by then is skipped.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements ImageCallback {
    private final SoftReference viewRef;
    private final String expectedTag;

    public ImageViewCallback(ImageView imageView, String tag) {
        this.viewRef = new SoftReference(imageView);
        this.expectedTag = tag;
    }

    public final void onImageLoaded(BitmapDrawable image) {
        ImageView image_view = (ImageView)this.viewRef.get();
        if (image_view != null) {
            Object lastTag = image_view.getTag();
            // A null or non-String tag drops the image, as after the grid adapter clears it on a
            // cached hit.
            if (lastTag != null && (lastTag instanceof String)) {
                boolean lastUsedCorrect = true;
                String tval = (String)lastTag;
                if (tval != null) {
                    lastUsedCorrect = tval.equalsIgnoreCase(this.expectedTag);
                }
                if (lastUsedCorrect) {
                    image_view.setImageDrawable(image);
                    image_view.setTag(null);
                }
            }
        }
    }
}
