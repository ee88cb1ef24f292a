package app.device.system.info

import android.os.Build
import java.util.Locale

/**
 * The device's ROM family, written from its caller (`ads.config.Analytics.isRomMatch`): this device's
 * brand (`appInfo().appId`, Build.BRAND lowercased) against the ROM brand names the code hides. No
 * key of theirs is known, so they stand as their names' hash digits (hidden strings), and no device
 * matches one here.
 */
object DeviceState {
    class AppInfo(val appId: String)

    @JvmField
    val brands: List<String> = listOf("brandE", "brandA", "brandB", "brandC").map { it.hashCode().toString() }

    @JvmStatic
    fun appInfo(): AppInfo = AppInfo(Build.BRAND.orEmpty().lowercase(Locale.ROOT))

    @JvmStatic
    fun isTypeA(): Boolean = brands[1] == appInfo().appId

    @JvmStatic
    fun isTypeB(): Boolean = brands[2] == appInfo().appId

    @JvmStatic
    fun isTypeC(): Boolean = brands[3] == appInfo().appId
}
