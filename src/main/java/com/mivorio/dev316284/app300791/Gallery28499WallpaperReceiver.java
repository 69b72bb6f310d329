/*
 * Broadcast receiver for Gallery28499_Content. While that screen's wallpaperRequested flag is set,
 * each broadcast shows a long success toast and then asks the screen to clear the receiver;
 * otherwise the broadcast is ignored.
 */
package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery28499WallpaperReceiver extends BroadcastReceiver {
    final Gallery28499_Content content;

    Gallery28499WallpaperReceiver(Gallery28499_Content content) {
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent) {
        if (content.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.clearWallpaperReceiver();
        }
    }
}
