package com.mivorio.dev316284.app300791;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a dashboard list row
 */
final class ListRowHolder {
    /**
     * Kept as the row's tag, so recycled rows skip findViewById.
     */
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int position = 0;
    
    ListRowHolder() {
    }
}
