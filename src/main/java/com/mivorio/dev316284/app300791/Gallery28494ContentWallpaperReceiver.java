package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receiver for ACTION_WALLPAPER_CHANGED intent. It displays toast for the new wallpaper
 */
final class Gallery28494ContentWallpaperReceiver extends BroadcastReceiver {
    /**
     * The screen's wallpaperRequested flag is read on every broadcast.
     */
    final Gallery28494_Content content;

    /**
     * @param content photo screen that requested the wallpaper change
     */
    Gallery28494ContentWallpaperReceiver(Gallery28494_Content content) {
        super();
        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only report the change if the photo screen is waiting for its wallpaper to be set
        if (content.wallpaperRequested) {
            // Wallpaper changes are ignored unless this screen is waiting for one. The toast is
            // shown before clearWallpaperReceiver.
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            
            content.clearWallpaperReceiver();
        }
    }
}
