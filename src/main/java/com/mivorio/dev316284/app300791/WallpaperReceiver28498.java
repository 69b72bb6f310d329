/*
 * Shows a success toast when a broadcast arrives while the owning gallery screen has its wallpaper
 * request flag set, then hands cleanup back to that screen.
 */
package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver28498 extends BroadcastReceiver {

	final Gallery28498 gallery;

	WallpaperReceiver28498(Gallery28498 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Confirm only wallpaper changes that this gallery requested.
		if (gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			// The receiver never resets the flag itself; that is left to the gallery.
			gallery.clearWallpaperReceiver();
		}
	}
}
