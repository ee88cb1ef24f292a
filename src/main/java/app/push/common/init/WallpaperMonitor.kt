package app.push.common.init

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutine.AppHolder
import app.core.util.WallpaperChecker

/**
 * Follows whether the app's live wallpaper is the current wallpaper: checked when the module is
 * set up and again on each change broadcast that [ActionReceiver] takes.
 */
object WallpaperMonitor {
    private val current = MutableLiveData<Boolean>()

    /** Whether the app's live wallpaper was the current one at the last check. */
    val wallpaperActive: LiveData<Boolean> get() = current

    fun init() = checkWallpaper()

    fun checkWallpaper() {
        current.postValue(WallpaperChecker.isCurrentWallpaper(AppHolder.context))
    }
}
