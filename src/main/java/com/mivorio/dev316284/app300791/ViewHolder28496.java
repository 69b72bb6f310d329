/*
 * Holds one thumbnail ImageView reference, null until a caller assigns it.
 */
package com.mivorio.dev316284.app300791;

import android.widget.ImageView;

final class ViewHolder28496 {
	ImageView thumbnail = null;
}
