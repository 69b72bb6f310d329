/*
 * Shows a success toast when a broadcast arrives while the owning content screen has its wallpaper
 * request flag set, then hands cleanup back to that screen.
 */
package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver28497Content extends BroadcastReceiver {

	final Gallery28497_Content content;

	WallpaperReceiver28497Content(Gallery28497_Content gallery) {
		this.content = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		// Confirm only wallpaper changes that this screen requested.
		if (content.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			// The receiver never resets the flag itself; that is left to the content screen.
			content.clearWallpaperReceiver();
		}
	}
}
