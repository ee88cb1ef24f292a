/*
 * Holds the Application passed to init so later code can reach a Context without being given one,
 * and reads app labels from installed packages or from package archive files. init must run before
 * context, application or AppContextHolder are read, otherwise the lateinit field throws. Archive
 * lookups go from getArchivePackageInfo to getArchiveAppInfo to getAppLabel.
 */
package app.runtime

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Desc   : AppHelper 帮助类
 * 此类用于直接调用获得 [Application.getApplicationContext]
 * 通过 init 保存 [Application]，实现免 Context 环境，调用一些需要 Context的操作
 */
object AppHelper {
    private lateinit var app: Application
    fun init(context: Context) {
        app = toApplication(context)
    }

    val context: Context
        /**
         * @return [Application]
         */
        get() = app

    /** The app's context under the holder name that its callers use. */
    object AppContextHolder {
        @JvmStatic
        fun getContext(): Context = app
    }

    /**
     * @return [Application]
     */
    val application: Application
        get() = app

    /**
     * Application 转换
     *
     * @param context [Context]
     * @return [Application]
     */
    fun toApplication(context: Context): Application {
        // An Application is kept as is; any other Context is replaced by its application context,
        // and the cast throws if that is not an Application.
        return context as? Application
            ?: context.applicationContext as Application
    }

    fun getArchiveAppInfo(context: Context, archivePath: String): ApplicationInfo? {
        try {
            val packageInfo = getArchivePackageInfo(context, archivePath) ?: return null
            val appInfo = packageInfo.applicationInfo
            // Points the parsed info at the archive file so the package manager can load resources
            // such as the label from it rather than from an installed copy.
            appInfo.sourceDir = archivePath
            appInfo.publicSourceDir = archivePath
            return appInfo
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    /// 根据 ApplicationInfo 获取app名称
    fun getAppLabel(context: Context, appInfo: ApplicationInfo): String {
        return context.packageManager.getApplicationLabel(appInfo).toString()
    }

    /// 从安装包文件获取 PackageInfo
    fun getArchivePackageInfo(context: Context, archivePath: String): PackageInfo? {
        try {
            val pm = context.packageManager
            return pm.getPackageArchiveInfo(
                archivePath,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    /// 获取应用名称
    fun getAppName(): String {
        var appName = getAppLabelByPackage(context, context.packageName)
        // An empty label from the archive route triggers a second lookup through the installed
        // application's info; if that package is not found, the empty name is returned.
        if (appName.isEmpty()) {
            try {
                val packageManager = context.packageManager
                val info = packageManager.getApplicationInfo(context.packageName, 0)
                appName = packageManager.getApplicationLabel(info).toString()
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return appName
    }

    fun getAppLabelByPackage(context: Context, apkPath: String): String {
        val appInfo = getArchiveAppInfo(context, apkPath) ?: return ""
        return getAppLabel(context, appInfo)
    }
}
