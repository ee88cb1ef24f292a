/*
 * WifiScanner is one lazily created object whose suspend functions move WifiHelper, NetworkHelper
 * and NetworkChecker calls onto Dispatchers.IO. Most of them first pass two decoded strings to
 * TimerLogger.logError on the caller's dispatcher and only then switch to IO. getDeviceInfo turns
 * the network type code from NetworkHelper into a CountHolder, and only code 6 reads live
 * connection details. connectTo runs startScan before it either enables a saved network or adds a
 * new one.
 */
package app.network.scan

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.text.TextUtils
import app.binding.device.NetworkHelper
import app.binding.device.WifiHelper
import app.core.util.MacAddressReader
import app.core.util.NetworkChecker
import app.core.util.TimerLogger
import app.guide.state.CountHolder
import app.guide.state.WifiNetwork
import app.strings.TextDecoder
import com.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiScanner {

    companion object {
        /**
         * lazy uses its default synchronized mode, so the first read of instance creates a single
         * WifiScanner that every later caller shares.
         */
        private val instanceLazy = lazy { WifiScanner() }
        val instance: WifiScanner get() = instanceLazy.value

        @JvmField
        val tag = StringDecoder.decode(
            byteArrayOf(),
            150
        )
    }

    suspend fun isWifiEnabled(): Boolean = withContext(Dispatchers.IO) {
        NetworkChecker.verifyState()
    }

    /**
     * This calls the same WifiHelper.startScan2 as startScan and returns its result, so the two
     * methods differ only in the strings they log.
     */
    suspend fun isScanAvailable(): Boolean {
        TimerLogger.logError(
            TextDecoder.decode(
                byteArrayOf(),
                220
            ),
            StringDecoder.decode(
                byteArrayOf(),
                102
            )
        )

        return withContext(Dispatchers.IO) {
            WifiHelper.startScan2()
        }
    }

    suspend fun getScanResults(): List<ScanResult> {
        TimerLogger.logError(
            TextDecoder.decode(
                byteArrayOf(),
                249
            ),
            TextDecoder.decode(
                byteArrayOf(),
                24
            )
        )

        return withContext(Dispatchers.IO) {
            // A null result from getScanResults2 becomes an empty list, so callers never get null.
            WifiHelper.getScanResults2() ?: emptyList()
        }
    }

    @SuppressLint("HardwareIds")
    suspend fun getDeviceInfo(): CountHolder {
        TimerLogger.logError(
            TextDecoder.decode(
                byteArrayOf(),
                253
            ),
            TextDecoder.decode(
                byteArrayOf(),
                94
            )
        )

        // These locals are captured by the IO block and returned as they are when no branch
        // changes them; for example, code 1 yields NETWORK_NONE, empty ip, speed and mac, and
        // signal 0.
        var networkType = CountHolder.NetworkType.NETWORK_NONE
        var ssid = ""
        var signalLevel = 0
        var ipAddress = ""
        var linkSpeed = ""
        var macAddress = ""

        return withContext(Dispatchers.IO) {
            // Any exception is caught and dropped, and the CountHolder below is still built from
            // whatever values were set before it was thrown.
            try {
                val hashLowerInt = NetworkHelper.INSTANCE.getNetworkType()

                // Network type code reported by NetworkHelper
                when (hashLowerInt) {
                    // Codes 1 to 5 and the else branch only set a fixed decoded label as ssid plus
                    // a type, so ip, link speed, mac and signal keep their defaults.
                    1 -> {
                        ssid = TextDecoder.decode(
                            byteArrayOf(),
                            49
                        )
                        networkType = CountHolder.NetworkType.NETWORK_NONE
                    }
                    2 -> {
                        ssid = TextDecoder.decode(
                            byteArrayOf(),
                            186
                        )
                        networkType = CountHolder.NetworkType.NETWORK_3G
                    }
                    3 -> {
                        ssid = TextDecoder.decode(
                            byteArrayOf(),
                            121
                        )
                        networkType = CountHolder.NetworkType.NETWORK_4G
                    }
                    4 -> {
                        ssid = TextDecoder.decode(
                            byteArrayOf(),
                            136
                        )
                        networkType = CountHolder.NetworkType.NETWORK_UNKNOWN
                    }
                    5 -> {
                        ssid = StringDecoder.decode(
                            byteArrayOf(),
                            115
                        )
                        networkType = CountHolder.NetworkType.NETWORK_WIFI
                    }
                    6 -> {
                        val wifiInfo2 = WifiHelper.getConnectionInfo2()
                        // If getConnectionInfo2 returns null, ssid and the details stay at their
                        // defaults, yet the type is still set to NETWORK_2G below.
                        if (wifiInfo2 != null) {
                            // A null ssid is replaced by an empty string before removeQuotes sees
                            // it.
                            ssid = WifiHelper.removeQuotes(wifiInfo2.ssid ?: "")
                            // One specific decoded ssid value is swapped for another fixed label.
                            if (ssid == StringDecoder.decode(
                                    byteArrayOf(),
                                    81
                                )) {
                                ssid = TextDecoder.decode(
                                    byteArrayOf(),
                                    191
                                )
                            }
                            signalLevel = WifiHelper.getSignalLevel(wifiInfo2.rssi)
                            ipAddress = NetworkHelper.INSTANCE.intToIp(wifiInfo2.ipAddress)
                            // The integer link speed is joined with a decoded suffix, so 72
                            // becomes "72" followed by that suffix.
                            linkSpeed = "${wifiInfo2.linkSpeed}${TextDecoder.decode(
                                byteArrayOf(),
                                94
                            )}"
                            // The MacAddressReader value wins, and wifiInfo2.macAddress is used
                            // only when that reader returns null.
                            macAddress = MacAddressReader.getMacAddress() ?: wifiInfo2.macAddress
                        }
                        networkType = CountHolder.NetworkType.NETWORK_2G
                    }
                    else -> {
                        ssid = TextDecoder.decode(
                            byteArrayOf(),
                            71
                        )
                        networkType = CountHolder.NetworkType.NETWORK_OTHER
                    }
                }
            } catch (e: Exception) {
            }

            // The argument order is type, ssid, ip, link speed, mac, signal, which differs from
            // the order the locals were declared in.
            CountHolder(networkType, ssid, ipAddress, linkSpeed, macAddress, signalLevel)
        }
    }

    suspend fun connectTo(network: WifiNetwork, password: String?): Boolean {
        TimerLogger.logError(
            TextDecoder.decode(
                byteArrayOf(),
                217
            ),
            StringDecoder.decode(
                byteArrayOf(),
                95
            )
        )
        // startScan logs and switches to IO by itself, and its Boolean result is not used here.
        startScan()

        return withContext(Dispatchers.IO) {
            // TextUtils.isEmpty treats null and "" alike, so the !! in the else branch cannot
            // throw, and an empty password only enables a saved network by ssid.
            if (TextUtils.isEmpty(password)) {
                WifiHelper.enableSavedNetwork(network.ssid)
            } else {
                WifiHelper.addAndEnableNetwork(network.ssid, password!!, network.securityLevel)
            }
        }
    }

    suspend fun reconnect(network: WifiNetwork): Boolean = withContext(Dispatchers.IO) {
        // verifyState runs first, but only compareHostAddresses decides the returned Boolean.
        NetworkChecker.verifyState()
        NetworkChecker.compareHostAddresses()
    }

    suspend fun disconnect(network: WifiNetwork): Boolean {
        TimerLogger.logError(
            StringDecoder.decode(
                byteArrayOf(),
                94
            ),
            TextDecoder.decode(
                byteArrayOf(),
                72
            )
        )

        return withContext(Dispatchers.IO) {
            // disconnect2 runs before forgetNetwork, and the method returns forgetNetwork's
            // result.
            WifiHelper.disconnect2()
            WifiHelper.forgetNetwork(network.ssid)
        }
    }

    /**
     * connectTo also calls this, so each connection attempt logs these strings and starts a scan.
     */
    suspend fun startScan(): Boolean {
        TimerLogger.logError(
            StringDecoder.decode(
                byteArrayOf(),
                199
            ),
            StringDecoder.decode(
                byteArrayOf(),
                77
            )
        )

        return withContext(Dispatchers.IO) {
            WifiHelper.startScan2()
        }
    }
}
