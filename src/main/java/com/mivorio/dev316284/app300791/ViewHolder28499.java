/*
 * Caches a grid item's thumbnail ImageView, stored as the item view's tag.
 */
package com.mivorio.dev316284.app300791;

import android.widget.ImageView;

final class ViewHolder28499 {
	ImageView thumbnail = null;
}
