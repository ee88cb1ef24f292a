package app.process

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper

/** Background processes of the installed apps: the memory figures and the boost that ends them. */
object ProcessManager {

    @JvmStatic
    fun getInstance(): ProcessManager = this

    @JvmStatic
    fun getActivityManager(): ActivityManager =
        AppContextHolder.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /** The share of memory in use, 0 to 1. */
    val memoryReleaseRatio: Float
        get() {
            val info = ActivityManager.MemoryInfo()
            getActivityManager().getMemoryInfo(info)
            return if (info.totalMem <= 0L) 0f else 1f - info.availMem.toFloat() / info.totalMem
        }

    /** The installed apps that are not system apps, this app left out. */
    @JvmStatic
    fun getInstalledUserApps(): List<PackageInfo> =
        PackageInfoHelper.getInstalledPackages(AppContextHolder.getApplication())

    @JvmStatic
    fun killBackgroundApp(packageName: String) {
        getActivityManager().killBackgroundProcesses(packageName)
    }

    /** Ends the background processes of every user app; returns how many apps were asked. */
    @JvmStatic
    fun killAllBackgroundApps(): Int {
        val apps = getInstalledUserApps()
        for (app in apps) killBackgroundApp(app.packageName)
        return apps.size
    }
}
