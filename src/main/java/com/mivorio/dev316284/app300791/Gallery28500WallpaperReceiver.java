package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows the success toast only when the grid screen requested the wallpaper.
 */
final class Gallery28500WallpaperReceiver extends BroadcastReceiver {
    final Gallery28500 gallery;

    Gallery28500WallpaperReceiver(Gallery28500 gallery) {
        this.gallery = gallery;
    }

    public final void onReceive(Context context, Intent intent) {
        if (gallery.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.clearWallpaperReceiver();
        }
    }
}
