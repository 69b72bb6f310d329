/*
 * A ViewPager used by the photo viewers. It adds only a helper that shows or hides a page's
 * ImageView, and it is built from layout XML through the two-argument constructor.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The viewer's pager. A zoomed photo that can still move scrolls instead of the page turning
 * (ImageViewTouch.canScrollHorizontally).
 */
public final class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a page's photo, or hides it while keeping its place in the layout.
     */
    final void setImageVisible(ImageView imageView, boolean visible) {
        imageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
