package app.device.props

import android.os.Build

/**
 * Reads the system's own OS version where a brand reports one beside Android's (HarmonyOS on
 * Huawei and Honor devices), through the platform's system-property reader.
 */
class SystemProps private constructor() {

    fun isSpecialBrand(): Boolean = Build.MANUFACTURER.lowercase() in BRANDS

    /** The OS version property, or null where the reader or the property is not there. */
    fun getReflectedValueSafe(): String? = runCatching {
        val reader = Class.forName("android.os.SystemProperties")
        reader.getMethod("get", String::class.java).invoke(null, VERSION_KEY) as String?
    }.getOrNull()

    companion object {
        private val BRANDS = setOf("huawei", "honor")
        private const val VERSION_KEY = "hw_sc.build.platform.version"

        @JvmStatic
        val instance: SystemProps by lazy { SystemProps() }
    }
}
