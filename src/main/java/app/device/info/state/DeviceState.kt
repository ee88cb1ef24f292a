/*
 * Each call reads afresh from the application that AppContextHolder holds; nothing is kept between
 * calls.
 */
package app.device.info.state

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.base.framework.AppContextHolder

/** Facts about the app's build and the device's memory. */
object DeviceState {
    /**
     * Infix `and` binds tighter than `!=`, so this masks the flags and tests only the debuggable
     * bit.
     */
    @JvmStatic
    fun debugEnabled(): Boolean =
        AppContextHolder.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isLowMemory(): Boolean {
        val am = AppContextHolder.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.lowMemory
    }
}
