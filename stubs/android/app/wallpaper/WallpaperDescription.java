// Stand-in for a host class: android.app.wallpaper.WallpaperDescription is an API 36 class that
// Robolectric's wallpaper shadow names; on the SDK 35 host it is missing, so this empty class lets
// setWallpaper run.
package android.app.wallpaper;

public class WallpaperDescription {
}
