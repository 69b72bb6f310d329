/*
 * Keeps a grid cell's thumbnail ImageView in the cell's tag for reuse.
 */
package com.mivorio.dev316284.app300791;

import android.widget.ImageView;

final class ThumbnailHolder {
    ImageView thumbnail = null;
    
    ThumbnailHolder() {
    }
}
