package com.mivorio.dev316284.app300791;

import android.widget.ImageView;

/**
 * Kept as a grid row's tag so a recycled row reuses its thumbnail view without looking it up
 * again.
 */
final class ThumbnailHolder2 {
    ImageView thumbnail = null;
}
