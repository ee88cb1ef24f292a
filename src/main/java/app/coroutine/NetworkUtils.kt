/*
 * Reports the device's connectivity and maps mobile links to the integer constants NONE through
 * OTHER. Each system service is fetched through AppHolder.application on every read, so
 * AppHolder.init must run before any method here. The three connection checks use
 * NetworkCapabilities transports on Android 10 (Q) and later and the deprecated NetworkInfo on
 * older releases. They print any exception and report false. getMobileNetworkType builds on
 * isNetworkConnected and isWifiConnected before it asks TelephonyManager, and getSsid builds on
 * getWifiInfo and stripQuotes.
 */
package app.coroutine

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.text.cipher.core.impl.TextCipher
import com.q.bdo.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

/**
 * 网络信息工具类与网络类型常量
 */
object NetworkUtils {

    /** 无网络 */
    const val NONE = 1

    /** 2G 网络 */
    const val NET_2G = 2

    /** 3G 网络 */
    const val NET_3G = 3

    /** 4G 网络 */
    const val NET_4G = 4

    /** 5G（NR）网络 */
    const val NET_5G = 5

    /** WiFi 网络 */
    const val WIFI = 6

    /** 其他网络 */
    const val OTHER = 7

    /** int转ip地址 */
    fun intToIp(ip: Int): String {
        // Treats the int as little-endian octets, so the lowest byte comes first: 0x0100A8C0 gives
        // 192.168.0.1. The 0xFF mask keeps each part in 0..255 even when the arithmetic shift
        // carries the sign of a negative input.
        return (ip and 0xFF).toString() + "." + (ip shr 8 and 0xFF) + "." + (ip shr 16 and 0xFF) + "." + (ip shr 24 and 0xFF)
    }

    /** 判断是否存在已启用并分配了地址的指定网络接口 */
    fun hasLocalInterface(): Boolean {
        // Anything thrown while enumerating interfaces, even an Error since Throwable is caught,
        // is printed and ends in false.
        try {
            // A null enumeration means no interface to inspect, so the method returns false at
            // once.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            // Collections.list copies the Enumeration into a list so the for loop can walk it.
            val interfacesList = Collections.list(interfaces)
            for (intf in interfacesList) {
                // Only interfaces that are up and hold at least one address are compared by name,
                // and the first match returns true.
                if (intf.isUp && intf.interfaceAddresses.size != 0) {
                    // Both decoded names are compared by exact, case-sensitive equality with the
                    // interface name.
                    if (TextCipher.decode(byteArrayOf(), 204) == intf.name || TextCipher.decode(byteArrayOf(), 186) == intf.name) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /** 去掉首尾的双引号 */
    fun stripQuotes(str: String): String {
        // Exactly one pair of surrounding quotes is removed, so "\"Home\"" becomes Home; strings
        // quoted on one side only or not at all come back unchanged.
        if (str.startsWith('\"') && str.endsWith('\"')) {
            return str.substring(1, str.length - 1)
        }
        return str
    }

    /**
     * Returns the current SSID without its surrounding quotes. It returns an empty string when
     * getWifiInfo yields null or the SSID is null.
     */
    fun getSsid(): String {
        val wifiInfo = getWifiInfo() ?: return ""
        val ssid = wifiInfo.ssid ?: ""
        return stripQuotes(ssid)
    }

    /** 获取当前网络信息 */
    val activeNetworkInfo3: NetworkInfo? get() = connectivityManager.activeNetworkInfo

    /** 获取网络连接管理者 */
    val connectivityManager: ConnectivityManager
        get() = AppHolder.application.getSystemService(TextCipher.decode(byteArrayOf(), 143)) as ConnectivityManager

    /**
     * Read through the application context on every access. Because getWifiInfo reads it inside
     * its try block, a failing cast there turns into null rather than a crash.
     */
    val wifiManager: WifiManager
        get() = AppHolder.application.applicationContext.getSystemService(TextCipher.decode(byteArrayOf(), 10)) as WifiManager

    /** 判断是不是wifi */
    fun isWifiConnected(): Boolean {
        // On Q and later, a null active network or null capabilities makes the safe call yield
        // null. The comparison with true then turns that null into false.
        return try {
            val connectivityManager = connectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 使用现代API获取网络能力
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                // 使用旧API
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                // Before Q, a missing NetworkInfo, a disconnected one, or any type other than
                // TYPE_WIFI gives false.
                networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 移动网络类型，需要权限 READ_PHONE_STATE
     */
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getMobileNetworkType(): Int {
        // 首先检查网络是否连接
        if (!isNetworkConnected()) {
            // With no connection the method returns NONE at once, without querying WiFi or
            // telephony.
            return NONE
        }
        // 检查是否为WiFi网络
        if (isWifiConnected()) {
            // A WiFi active network takes precedence over cellular, so the method returns WIFI and
            // never reads the telephony type.
            return WIFI
        }
        // 获取移动网络类型
        val telephonyManager = AppHolder.application.getSystemService(StringDecoder.decode(byteArrayOf(), 157)) as TelephonyManager
        // Reading networkType needs READ_PHONE_STATE, as the annotation states. Any type missing
        // from the branches below, including the unknown type, maps to OTHER.
        val networkType = telephonyManager.networkType
        // 根据网络类型返回对应的常量
        return when (networkType) {
            // 5G网络类型
            TelephonyManager.NETWORK_TYPE_NR -> NET_5G  // NR (New Radio)

            // 2G网络类型
            TelephonyManager.NETWORK_TYPE_GPRS,        // GPRS
            TelephonyManager.NETWORK_TYPE_EDGE,         // EDGE
            TelephonyManager.NETWORK_TYPE_CDMA,         // CDMA (Code Division Multiple Access)
            TelephonyManager.NETWORK_TYPE_1xRTT,        // CDMA 1xRTT
            TelephonyManager.NETWORK_TYPE_IDEN -> NET_2G  // iDEN (Integrated Digital Enhanced Network)

            // 3G网络类型
            TelephonyManager.NETWORK_TYPE_UMTS,         // UMTS (Universal Mobile Telecommunications System)
            TelephonyManager.NETWORK_TYPE_EVDO_0,       // EVDO Rev. 0
            TelephonyManager.NETWORK_TYPE_EVDO_A,       // EVDO Rev. A
            TelephonyManager.NETWORK_TYPE_HSDPA,        // HSDPA (High-Speed Downlink Packet Access)
            TelephonyManager.NETWORK_TYPE_HSUPA,        // HSUPA (High-Speed Uplink Packet Access)
            TelephonyManager.NETWORK_TYPE_HSPA,         // HSPA
            TelephonyManager.NETWORK_TYPE_EVDO_B,       // EVDO Rev. B
            TelephonyManager.NETWORK_TYPE_EHRPD,        // eHRPD (evolved High Rate Packet Data)
            TelephonyManager.NETWORK_TYPE_HSPAP -> NET_3G  // HSPA+

            // 4G网络类型
            TelephonyManager.NETWORK_TYPE_LTE -> NET_4G  // LTE (Long-Term Evolution)

            // 其他网络类型
            else -> OTHER
        }
    }

    /**
     * 判断当前是否是蜂窝数据，需要 ACCESS_NETWORK_STATE 权限
     */
    fun isMobileConnected(): Boolean {
        // Has the same shape as isWifiConnected but tests TRANSPORT_CELLULAR on Q and later and
        // TYPE_MOBILE before Q.
        return try {
            val connectivityManager = connectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 使用现代API获取网络能力
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                // 使用旧API
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取当前连接的 WiFi 信息，需要 ACCESS_WIFI_STATE 权限
     */
    fun getWifiInfo(): WifiInfo? {
        // Reads the deprecated connectionInfo. Any exception gives null, and getSsid turns that
        // null into an empty string.
        return try {
            val wifiManager = wifiManager
            @Suppress("DEPRECATION")
            wifiManager.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 判断网络是否连接 */
    fun isNetworkConnected(): Boolean {
        // On Q and later, the active network counts as connected only when it carries a cellular,
        // WiFi or Ethernet transport; a network with none of these three gives false.
        try {
            val connectivityManager = connectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                return networkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } == true
            } else {
                // Before Q only isConnected is checked, so an active network of any type counts.
                @Suppress("DEPRECATION")
                return connectivityManager.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            // The exception is printed and read as not connected, which getMobileNetworkType then
            // reports as NONE.
            e.printStackTrace()
            return false
        }
    }
}
