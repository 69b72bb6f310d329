/*
 * Receives a drawable once its asset is decoded or found cached.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.drawable.BitmapDrawable;

public interface ImageCallback {
    public void onImageLoaded(BitmapDrawable drawable);
}
