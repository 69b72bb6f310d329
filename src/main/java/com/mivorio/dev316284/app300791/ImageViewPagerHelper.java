/*
 * Keeps a weakly held ImageView and toggles its visibility through the PhotoViewPager's
 * setImageVisible. The constructor stores a reference to null, so showImage and hideImage do
 * nothing until setImageView supplies a view, or after it is collected.
 */
package com.mivorio.dev316284.app300791;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageViewPagerHelper {
    private WeakReference imageRef = null;
    PhotoViewPager photoViewPager = null;

    public ImageViewPagerHelper(PhotoViewPager photoViewPager) {
        this.photoViewPager = photoViewPager;
        setImageView(null);
    }

    private ImageView getImageView() {
        return this.imageRef != null ? (ImageView) this.imageRef.get() : null;
    }

    public final void hideImage() {
        ImageView imageView = getImageView();
        if (imageView != null && photoViewPager != null) {
            photoViewPager.setImageVisible(imageView, false);
        }
    }

    /**
     * Each call replaces the previous reference.
     */
    public final void setImageView(ImageView imageView) {
        this.imageRef = new WeakReference(imageView);
    }

    public final void showImage() {
        ImageView imageView = getImageView();
        if (imageView != null && photoViewPager != null) {
            photoViewPager.setImageVisible(imageView, true);
        }
    }
}
