package app.core.crypto

import android.os.Build
import java.io.File

/** Signs of a rooted, hooked or test-signed system. */
object DeviceProbe {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sbin/su", "/vendor/bin/su")
    private val hookClasses = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")

    /** Whether the probes can run (they need only the file system and class loading). */
    @JvmStatic
    fun isAvailable(): Boolean = true

    @JvmStatic
    fun isRootDetected(): Boolean = suPaths.any { File(it).exists() }

    @JvmStatic
    fun isTestKeysDetected(): Boolean = Build.TAGS?.contains("test-keys") == true

    @JvmStatic
    fun isHookDetected(): Boolean = hookClasses.any { runCatching { Class.forName(it) }.isSuccess }

    /** ro.debuggable=1 or ro.secure=0. */
    @JvmStatic
    fun isDangerousPropDetected(): Boolean =
        systemProperty("ro.debuggable") == "1" || systemProperty("ro.secure") == "0"

    private fun systemProperty(key: String): String? =
        ReflectiveObject.ClassInvoker.forName("android.os.SystemProperties")
            .callMethod("get", arrayOf(String::class.java), key).unwrap() as? String
}
