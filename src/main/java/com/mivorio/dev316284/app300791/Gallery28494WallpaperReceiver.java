package com.mivorio.dev316284.app300791;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receiver for ACTION_WALLPAPER_CHANGED intent. It displays toast for the new wallpaper
 */
final class Gallery28494WallpaperReceiver extends BroadcastReceiver {
    /**
     * The gallery's wallpaperRequested flag is read on every broadcast.
     */
    final Gallery28494 gallery;

    /**
     * @param gallery gallery that requested the wallpaper change
     */
    Gallery28494WallpaperReceiver(Gallery28494 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only report the change if the gallery is waiting for its wallpaper to be set
        if (gallery.wallpaperRequested) {
            // Wallpaper changes are ignored unless the gallery is waiting for one. The toast is
            // shown before clearWallpaperReceiver.
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            
            gallery.clearWallpaperReceiver();
        }
    }
}
