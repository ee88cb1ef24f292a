/*
 * Supplies two device signals used in ad parameters: whether the active network carries a VPN
 * transport, and a cached system identifier string. isVpnActive checks a permission first and
 * returns false when it is denied or when any step throws. getDeviceId computes its value once per
 * process. On brands that SystemProps marks as special it prefers SystemProps output, and
 * otherwise it uses the name that getAndroidVersionName picks for the current API level.
 */
package app.adrid.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.device.props.SystemProps
import app.util2.StringBuilderUtils
import app.util2.text.TextDecoder
import com.q.bdo.StringDecoder

/**
 * 辅助工具类，提供系统版本标识以及 VPN 检测。
 */
object DeviceInfoHelper {

    @SuppressLint("MissingPermission")
    fun isVpnActive(context: Context): Boolean {
        val permission = TextDecoder.decode(byteArrayOf(), 0x6C)
        val state = ContextCompat.checkSelfPermission(context, permission)
        // When the permission is not granted, the method reports false without querying
        // ConnectivityManager at all.
        if (state != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return runCatching {
            val connMgr = context.getSystemService(TextDecoder.decode(byteArrayOf(), 0xCB))
                    as ConnectivityManager
            val activeNet = connMgr.activeNetwork
            val caps = connMgr.getNetworkCapabilities(activeNet)
            // A null active network or null capabilities also ends as false.
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        }.getOrElse {
            false
        }
    }

    /**
     * An empty value means not yet computed, and getDeviceId fills it at most once under its lock.
     */
    private var cachedDeviceId: String = ""

    /**
     * 获取系统标识（带缓存）。
     * 条件满足时使用 SystemProps 提供的值，
     * 否则按 API 级别取 Android 版本名称。
     */
    fun getDeviceId(): String {
        if (cachedDeviceId.isEmpty()) {
            // The first isEmpty check lets later calls skip the lock. The second check inside the
            // lock keeps a value that another thread has already stored.
            synchronized(this) {
                val reflector = SystemProps.instance
                if (reflector.isSpecialBrand()) {
                    val value = reflector.getReflectedValueSafe()
                    // A null or empty SystemProps value leaves the cache empty, so the API-level
                    // fallback below applies.
                    if (!value.isNullOrEmpty()) {
                        cachedDeviceId = TextDecoder.decode(byteArrayOf(), 0x40) + value
                    }
                }
                if (cachedDeviceId.isEmpty()) {
                    cachedDeviceId = getAndroidVersionName(Build.VERSION.SDK_INT)
                }
            }
        }
        return cachedDeviceId
    }

    /**
     * 根据 API 级别映射 Android 版本名称代码。
     */
    fun getAndroidVersionName(apiLevel: Int): String {
        // API levels 16 through 33 each map to a decoded string, and any other level yields an
        // empty codename.
        val codename = when (apiLevel) {
            16 -> StringDecoder.decode(byteArrayOf(), 0x49)
            17 -> StringDecoder.decode(byteArrayOf(), 0x89)
            18 -> StringDecoder.decode(byteArrayOf(), 0x75)
            19 -> TextDecoder.decode(byteArrayOf(), 0x98)
            20 -> StringDecoder.decode(byteArrayOf(), 0xB9)
            21 -> TextDecoder.decode(byteArrayOf(), 0x60)
            22 -> StringDecoder.decode(byteArrayOf(), 0x23)
            23 -> TextDecoder.decode(byteArrayOf(), 0xBD)
            24 -> StringDecoder.decode(byteArrayOf(), 0xEF)
            25 -> StringDecoder.decode(byteArrayOf(), 0x6C)
            26 -> StringDecoder.decode(byteArrayOf(), 0x66)
            27 -> TextDecoder.decode(byteArrayOf(), 0xCC)
            28 -> StringDecoder.decode(byteArrayOf(), 0x34)
            29 -> StringDecoder.decode(byteArrayOf(), 0xF7)
            30 -> StringDecoder.decode(byteArrayOf(), 0x03)
            31 -> StringDecoder.decode(byteArrayOf(), 0xAE)
            32 -> StringDecoder.decode(byteArrayOf(), 0x7D)
            33 -> TextDecoder.decode(byteArrayOf(), 0xCC)
            else -> ""
        }
        // Levels above 33 return here before the empty-codename check. For example, apiLevel 34
        // never reaches the fallback below.
        if (apiLevel > 33) return StringDecoder.decode(byteArrayOf(), 0x74)   // 高于已知范围的版本
        // Only levels below 16 reach this branch, for example apiLevel 15.
        if (codename.isEmpty()) return StringDecoder.decode(byteArrayOf(), 0x06)  // 未匹配时的兜底值
        // Matched levels return the codename joined with a further decoded string through
        // appendDecodedStringReturnTwo.
        return StringBuilderUtils.StringHelper.appendDecodedStringReturnTwo(byteArrayOf(), 0xE6, StringBuilder(), codename)
    }
}
