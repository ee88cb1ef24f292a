/*
 * Answers two device queries for a view model: whether the app may write system settings, and an
 * integer looked up once in the system resources.
 */
package app.permission.rx

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import app.viewmodel.BaseViewModel
import com.guard.strings.StringDecoder

class SystemSettingsChecker : BaseViewModel() {

    /**
     * 检查是否具有修改系统写设置权限
     */
    fun canWriteSettings(context: Context): Boolean {
        val has: Boolean = Settings.System.canWrite(context)
        return has
    }

    /**
     * Integer read from the system resources, 255 when it is missing or unreadable
     */
    val systemIntegerConfig: Int by lazy {
        // Any exception during the lookup also gives 255, and lazy keeps the first result,
        // fallback included, for every later read.
        try {
            val sysResources = Resources.getSystem()
            val resId = sysResources.getIdentifier(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 150))
            // getIdentifier returns 0 when no resource matches, and that case picks the 255
            // fallback.
            val result = if (resId != 0) {
                sysResources.getInteger(resId)
            } else {
                0xFF
            }
            result
        } catch (e: Exception) {
            0xFF
        }
    }
}
