package app.config

import android.os.Build
import app.base.framework.AppContextHolder

/**
 * The app's build facts as BaseAppConfig reads them. Name and version come from the installed
 * package; ids, keys and channel are not in the sources and stay empty.
 */
object ConfigKeys {
    val appSignature: String = ""
    val appId: String = ""
    val channel: String = ""
    val region: String = ""
    val sessionId: String = ""
    val metaDataValue: String = ""
    val updateUrl: String? = null
    val networkType: String? = null
    val fallbackKeys: String = ""
    val model: String get() = Build.MODEL ?: ""
    val manufacturer: String get() = Build.MANUFACTURER ?: ""

    val appName: String
        get() = AppContextHolder.application.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    val appVersion: String
        get() = AppContextHolder.application.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }
}
