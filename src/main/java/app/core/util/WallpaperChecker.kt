/*
 * Answers wallpaper questions for a nullable Context, giving false whenever the context or
 * wallpaper data is missing.
 */
package app.core.util

import android.app.WallpaperManager
import android.content.Context

object WallpaperChecker {
    fun isCurrentWallpaper(context: Context?):Boolean {
        return if (context == null) {
            false
        } else {
            // This is true only when a live wallpaper from this app's package is set.
            WallpaperManager.getInstance(context)?.wallpaperInfo?.packageName == context.packageName
        }
    }

    fun isWallpaperSupported(context: Context?): Boolean {
        return context?.run {
            WallpaperManager.getInstance(this)?.isWallpaperSupported ?: false
        } ?: false
    }
}
