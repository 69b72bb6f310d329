/*
 * Broadcast receiver for Gallery28500_Content. If that screen's wallpaperRequested flag is set, a
 * broadcast shows a long toast saying the wallpaper was set, then the screen is told to clear the
 * receiver; with the flag unset, nothing happens.
 */
package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery28500ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery28500_Content content;

    Gallery28500ContentWallpaperReceiver(Gallery28500_Content content) {
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent) {
        if (content.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.clearWallpaperReceiver();
        }
    }
}
