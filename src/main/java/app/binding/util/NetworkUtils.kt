/*
 * Answers connectivity questions for the device by querying ConnectivityManager, TelephonyManager
 * and WifiManager, and keeps no state between calls. The transport checks branch on API level:
 * from Android Q they read the active network's NetworkCapabilities, and below it they read the
 * deprecated NetworkInfo type and connected flag. getNetworkType2 builds on isNetworkAvailable and
 * isWifiConnected, then maps the telephony radio type to the codes declared at the top.
 * getWifiSsid checks isWifiConnected before matching saved configurations. Several checks catch
 * exceptions and answer false or an empty string instead of throwing.
 */
package app.binding.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

import androidx.core.content.ContextCompat

import app.strings.TextDecoder

import com.q.bdo.StringDecoder

import java.util.Locale

object NetworkUtils {
    /**
     * These are the codes getNetworkType2 returns, numbered from 1, so 0 is never one of its
     * results.
     */
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val TYPE_MOBILE_CONNECTED = 6
    const val NETWORK_UNKNOWN = 7

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // ContextCompat lets a missing service answer false without an exception; this check has
        // no API-level branch and reads activeNetworkInfo on every version.
        val manager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected ?: false
    }

    fun isMobileConnected(context: Context): Boolean {
        return try {
            getConnectivityManager(context).let {
                // A null active network or null capabilities becomes null here, and the elvis
                // below turns that into false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.getNetworkCapabilities(it.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                } else {
                    // Before Q both must hold: the network reports connected and its legacy type
                    // is TYPE_MOBILE.
                    it.activeNetworkInfo?.let { net ->
                        net.isConnected && net.type == ConnectivityManager.TYPE_MOBILE
                    }
                } ?: false
            }
        } catch (e: Exception) {
            // Any failure, including the NullPointerException getConnectivityManager throws when
            // the service is absent, is printed and reported as not connected.
            e.printStackTrace()
            false
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        return try {
            getConnectivityManager(context).let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.getNetworkCapabilities(it.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } else {
                    it.activeNetworkInfo?.let { net ->
                        net.isConnected && net.type == ConnectivityManager.TYPE_WIFI
                    }
                } ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            getConnectivityManager(context).let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Only cellular, Wi-Fi or Ethernet transports count, so a network carried
                    // solely by another transport gives false on Q and later.
                    it.getNetworkCapabilities(it.activeNetwork)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                } else {
                    // Below Q any connected active network counts, whatever its type.
                    it.activeNetworkInfo?.isConnected
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * This returns null when there is no active network, and exceptions from
     * getConnectivityManager reach the caller uncaught.
     */
    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        return getConnectivityManager(context).activeNetworkInfo
    }

    /**
     * The service is looked up by a decoded name and cast; a null result becomes a
     * NullPointerException with a decoded message, so callers get either a non-null manager or an
     * exception.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(TextDecoder.decode(byteArrayOf(), 142)) as ConnectivityManager?
            ?: throw NullPointerException(
                TextDecoder.decode(byteArrayOf(), 29)
            )
    }

    /**
     * The int is read as four bytes, lowest first, and each is masked to 0..255 so the sign copied
     * by shr on negative values is dropped; for example 0x0100A8C0 gives 192.168.0.1.
     */
    fun formatIpAddress(ip: Int): String {
        val ipTextBuilder = StringBuilder()
        val first = ip and 255
        ipTextBuilder.append(first)
        ipTextBuilder.append('.')
        val second = (ip shr 8) and 255
        ipTextBuilder.append(second)
        ipTextBuilder.append('.')
        val third = (ip shr 16) and 255
        ipTextBuilder.append(third)
        ipTextBuilder.append('.')
        val fourth = (ip shr 24) and 255
        ipTextBuilder.append(fourth)
        return ipTextBuilder.toString()
    }

    /**
     * This returns NETWORK_NONE when isNetworkAvailable is false; the Wi-Fi check runs next, so
     * the telephony lookup happens only when Wi-Fi is not reported.
     */
    fun getNetworkType2(context: Context): Int {
        return if (isNetworkAvailable(context)) {
            if (isWifiConnected(context)) {
                TYPE_MOBILE_CONNECTED
            } else {
                // A null TelephonyManager throws, and this method has no catch, so the exception
                // reaches the caller.
                var netType: Int =
                    (context.getSystemService(StringDecoder.decode(byteArrayOf(), 243)) as TelephonyManager?
                        ?: throw NullPointerException(
                            StringDecoder.decode(byteArrayOf(), 18)
                        )).networkType
                // For example, NETWORK_TYPE_HSPAP gives NETWORK_3G and NETWORK_TYPE_LTE gives
                // NETWORK_4G; any radio type not listed, including the unknown type, gives
                // NETWORK_UNKNOWN.
                netType = when (netType) {
                    NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> NETWORK_3G
                    NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> NETWORK_2G
                    NETWORK_TYPE_LTE -> NETWORK_4G
                    NETWORK_TYPE_NR -> NETWORK_5G
                    else -> NETWORK_UNKNOWN
                }
                netType
            }
        } else {
            NETWORK_NONE
        }
    }

    // Inspects the textual form of the active network's capabilities.
    fun isVpnActive(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 95)) as ConnectivityManager?
                    ?: throw NullPointerException(
                        TextDecoder.decode(byteArrayOf(), 71)
                    )
            connectivityManager.activeNetwork?.let {
                val capabilities = connectivityManager.getNetworkCapabilities(it)
                // The string is split on the spread delimiters. Only when this yields more than
                // one piece is the first piece lowercased with Locale.ROOT and searched for a
                // decoded marker.
                capabilities.toString().split(
                    *arrayOf<String>(),
                    ignoreCase = false,
                    limit = 0
                ).let { words ->
                    if (words.size > 1) {
                        words[0].lowercase(Locale.ROOT).contains(StringDecoder.decode(byteArrayOf(), 223))
                    } else {
                        false
                    }
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The result is an empty string when Wi-Fi is not connected, the service or connection info is
     * missing, no saved configuration matches, or anything throws. Otherwise it is the SSID of the
     * saved configuration whose networkId equals the current one.
     */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) return ""
        val wifiManager =
            context.applicationContext.getSystemService(TextDecoder.decode(byteArrayOf(), 47)) as WifiManager?
                ?: return ""
        try {
            val wifiInfo = wifiManager.connectionInfo ?: return ""
            val wifiConfigurations = wifiManager.configuredNetworks ?: return ""

            // The first non-null match with a non-null SSID wins; the return inside forEachIndexed
            // is non-local and leaves getWifiSsid directly.
            wifiConfigurations.forEachIndexed { index, wifiConfiguration ->
                if (wifiConfiguration != null
                    && wifiConfiguration.networkId == wifiInfo.networkId
                ) {
                    // Every occurrence of a decoded substring is removed from the SSID before it
                    // is returned.
                    wifiConfiguration.SSID?.let { ssid ->
                        return ssid.replace(TextDecoder.decode(byteArrayOf(), 53), "")
                    }
                }
            }
        } catch (_: Throwable) {
        }
        return ""
    }

}
