/*
 * Resolves and caches a label for the device's current network type, and answers permission-gated
 * questions about connectivity, VPN state and the Wi-Fi SSID. getNetworkType checks permission
 * first, then whether the active network has a known transport, then Wi-Fi, and only then asks
 * TelephonyManager through getMobileNetworkType. Whichever label it reaches is stored in
 * cachedNetworkType. Once registerCallback has run, NetworkStateCallback empties that cache on
 * every availability, capability or loss event, so the next getNetworkType call resolves afresh.
 * unregisterCallback finds the registered callback through callbackHolder, so it only has an
 * effect after registerCallback.
 */
package app.network.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.common.text.codec.impl.TextDecoder
import api.client.remote.Logger
import com.strings.decoder.StringDecoder
import java.util.Locale

/**
 * ## Network state inspector — type, connectivity, VPN, Wi-Fi SSID
 *
 * Provides cached network type resolution, connectivity monitoring via
 * [NetworkStateCallback], VPN detection, and Wi-Fi SSID retrieval.
 * Network queries are permission-gated.
 *
 * ### Public API
 *
 * | Function                                    | Returns        |
 * |---------------------------------------------|----------------|
 * | [getNetworkType]                            | `String`       |
 * | [getWifiSsid]                               | `String`       |
 * | [isVpnConnected]                            | `Boolean`      |
 * | [hasNetworkPermission]                      | `Boolean`      |
 * | [isNetworkAvailable]                        | `Boolean`      |
 * | [hasKnownTransport]                         | `Boolean`      |
 * | [registerCallback]                          | `Unit`         |
 * | [unregisterCallback]                        | `Unit`         |
 * | [clearCache]                                | `Unit`         |
 *
 * ### Design notes
 * - Network queries are permission-gated via [hasNetworkPermission]; defaults are returned when denied
 * - Network type results are cached in [cachedNetworkType] to avoid redundant resolution
 * - [NetworkStateCallback] invalidates the cache when a network becomes available, changes capabilities or is lost
 * - All methods are stateless outside of the cache and callback holder
 *
 * @see NetworkStateCallback
 */
object NetworkUtils {

    /**
     * An empty string means no cached value. Every branch of getNetworkType writes here, including
     * the permission-denied and exception branches, so those results are also reused until
     * clearCache runs.
     */
    private var cachedNetworkType: String = ""
    /**
     * Keeps the registered callback reachable so unregisterCallback can pass the same instance
     * back to ConnectivityManager.
     */
    private val callbackHolder = CallbackHolder()

    @JvmField
    val PRIMARY_LABEL: String = StringDecoder.decode(byteArrayOf(), 151)

    @JvmField
    val SECONDARY_LABEL: String = StringDecoder.decode(byteArrayOf(), 199)

    /**
     * A mutable wrapper, so the singleton can swap the callback reference without a top-level var.
     */
    private class CallbackHolder {
        var callback: NetworkStateCallback? = null
    }

    /**
     * The result comes from the first matching step: no permission, not connected, Wi-Fi, or a
     * mobile label. Each step caches its label before returning.
     */
    fun getNetworkType(context: Context): String {
        return try {
            // A cached value is reused unless it is the marker that forces a new lookup
            if (!TextUtils.isEmpty(cachedNetworkType) && TextDecoder.decode(byteArrayOf(), 173) != cachedNetworkType) {
                return cachedNetworkType
            }
            // The denied label is cached as well, so a permission granted later is only seen after
            // the cache is cleared.
            if (!hasNetworkPermission(context)) {
                cachedNetworkType = StringDecoder.decode(byteArrayOf(), 2)
                return cachedNetworkType
            }
            val cm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 97)) as ConnectivityManager
            // This test runs before the Wi-Fi test, so a network with no known transport gets the
            // disconnected label even if it would otherwise count as Wi-Fi.
            if (!isNetworkConnected(cm)) {
                cachedNetworkType = TextDecoder.decode(byteArrayOf(), 177)
                return cachedNetworkType
            }
            if (hasWifiTransport(cm)) {
                cachedNetworkType = StringDecoder.decode(byteArrayOf(), 149)
                return cachedNetworkType
            }
            val tm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 165)) as TelephonyManager
            // Reached only when the network is connected but not Wi-Fi. For example, cellular or
            // Ethernet ends up here.
            cachedNetworkType = getMobileNetworkType(context, tm, cm)
            cachedNetworkType
        } catch (e: Exception) {
            // Any exception in the lookup leaves this fallback label cached in place of a real
            // type.
            cachedNetworkType = StringDecoder.decode(byteArrayOf(), 30)
            cachedNetworkType
        }
    }

    /**
     * Without permission, or when there is no active network, this reports false. It reports true
     * only when the capabilities description yields more than one token and the first one contains
     * the marker text.
     */
    @SuppressLint("MissingPermission")
    fun isVpnConnected(context: Context): Boolean {
        if (!hasNetworkPermission(context)) return false
        return try {
            val cm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 39)) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network)
            // Inspects the first token of the capabilities description
            val tokens = capabilities.toString().split(*emptyArray<String>())
            // With a single token nothing is checked. Lowercasing with Locale.ROOT keeps the match
            // independent of the device language.
            if (tokens.size > 1) {
                val firstToken = tokens[0].lowercase(Locale.ROOT)
                if (firstToken.contains(TextDecoder.decode(byteArrayOf(), 236))) return true
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * This does nothing when no callback is held. Clearing the holder afterwards makes a second
     * call a no-op.
     */
    fun unregisterCallback(context: Context) {
        callbackHolder.callback?.let { callback ->
            val cm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 224)) as? ConnectivityManager
            cm?.unregisterNetworkCallback(callback)
            callbackHolder.callback = null
        }
    }

    /**
     * Any failed precondition gives an empty string: no permission, no ConnectivityManager, or
     * Wi-Fi not connected.
     */
    @SuppressLint("MissingPermission")
    fun getWifiSsid(context: Context): String {
        if (!hasNetworkPermission(context)) return ""
        val cm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 199))
            as? ConnectivityManager ?: return ""
        // Type 1 is ConnectivityManager.TYPE_WIFI, so the SSID is read only while that legacy
        // Wi-Fi entry reports connected.
        val networkInfo = cm.getNetworkInfo(1)
        return if (networkInfo?.isConnected == true) {
            val wm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 89))
                as WifiManager
            wm.connectionInfo?.ssid ?: ""
        } else {
            ""
        }
    }

    /**
     * All the permission gates in this object go through this single check.
     */
    fun hasNetworkPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, TextDecoder.decode(byteArrayOf(), 154)) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Without permission this reports true, so callers are not blocked. A lookup failure reports
     * false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        return if (!hasNetworkPermission(context)) {
            true
        } else {
            try {
                val cm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 40))
                    as ConnectivityManager
                isNetworkConnected(cm)
            } catch (e: Throwable) {
                false
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun registerCallback(context: Context) {
        if (!hasNetworkPermission(context)) return
        try {
            val callback = NetworkStateCallback()
            // The holder is set before registration, so it already refers to the new callback when
            // registerNetworkCallback runs.
            callbackHolder.callback = callback
            // A request built with no criteria, so the callback hears about networks in general
            // rather than one transport.
            val request = NetworkRequest.Builder().build()
            val cm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 108)) as? ConnectivityManager
            cm?.registerNetworkCallback(request, callback)
        } catch (e: Throwable) {
            // Registration failures are ignored
        }
    }

    /**
     * Forces the next getNetworkType call to resolve the type again.
     */
    fun clearCache() {
        cachedNetworkType = ""
    }

    /**
     * Transport 1 is Wi-Fi. A missing active network or missing capabilities gives false.
     */
    @SuppressLint("MissingPermission")
    private fun hasWifiTransport(cm: ConnectivityManager): Boolean {
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network)
        return capabilities?.hasTransport(1) == true
    }

    /**
     * Connected here means the active network has capabilities that hasKnownTransport accepts.
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkConnected(cm: ConnectivityManager?): Boolean {
        val network = cm?.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return hasKnownTransport(capabilities)
    }

    /**
     * A null argument gives false. Any one listed transport, or the validated capability alone, is
     * enough for true.
     */
    @SuppressLint("ObsoleteSdkInt", "WrongConstant")
    fun hasKnownTransport(capabilities: NetworkCapabilities?): Boolean {
        if (capabilities == null) return false
        return capabilities.hasTransport(1) ||  // WiFi
               capabilities.hasTransport(0) ||  // Cellular
               capabilities.hasTransport(3) ||  // Ethernet
               capabilities.hasTransport(7) ||  // Test
               capabilities.hasTransport(4) ||  // VPN
               capabilities.hasCapability(16)   // Validated
    }

    /**
     * It prefers dataNetworkType on SDK 30 and above when the permission check or carrier
     * privileges allow it. Otherwise it falls back to networkType, where an exception yields 0.
     */
    @SuppressLint("MissingPermission")
    private fun getMobileNetworkType(context: Context, tm: TelephonyManager?, cm: ConnectivityManager?): String {
        val type = if (tm != null) {
            if (Build.VERSION.SDK_INT >= 30 && 
                (TimeUtils.isPermissionGranted(context, TextDecoder.decode(byteArrayOf(), 72)) || tm.hasCarrierPrivileges())) {
                tm.dataNetworkType
            } else {
                try {
                    tm.networkType
                } catch (e: Exception) {
                    0
                }
            }
        } else 0

        // A type of 0 is treated as unknown and sent to the fallback below.
        val resolvedType = if (type == 0) {
            // On SDK 30 and above an unknown type returns its own label at once, skipping the
            // activeNetworkInfo subtype fallback.
            if (Build.VERSION.SDK_INT >= 30) {
                return TextDecoder.decode(byteArrayOf(), 190)
            }
            cm?.activeNetworkInfo?.subtype ?: 0
        } else {
            type
        }

        // Groups TelephonyManager network-type codes into labels. For example, on SDK 29 with
        // networkType 0 and subtype 13, resolvedType is 13 and shares a label with 18 and 19. A
        // code outside these lists, such as 0, gets the last label.
        return when (resolvedType) {
            11, 1, 2, 4, 7 -> TextDecoder.decode(byteArrayOf(), 111)
            8, 10, 9, 14, 12, 15, 5, 3, 6 -> TextDecoder.decode(byteArrayOf(), 86)
            18, 13, 19 -> TextDecoder.decode(byteArrayOf(), 237)
            20 -> TextDecoder.decode(byteArrayOf(), 249)
            else -> TextDecoder.decode(byteArrayOf(), 41)
        }
    }

    /**
     * All three events handled here clear the cached network type before logging, so no stale type
     * survives a network change.
     */
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            clearCache()
            Logger.logEvent(TextDecoder.decode(byteArrayOf(), 174), TextDecoder.decode(byteArrayOf(), 110))
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            clearCache()
            Logger.logEvent(TextDecoder.decode(byteArrayOf(), 18), TextDecoder.decode(byteArrayOf(), 196))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            clearCache()
            Logger.logEvent(TextDecoder.decode(byteArrayOf(), 122), TextDecoder.decode(byteArrayOf(), 151))
        }
    }
}
