package android.app.wallpaper;

/**
 * Stand-in for a host class that Android has only from SDK 36. Robolectric 4.18.1 on SDK 35
 * loads it when WallpaperManager.getInstance runs; the app itself never uses it.
 */
public final class WallpaperDescription {
}
