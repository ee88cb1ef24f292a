/*
 * Wraps the platform WifiManager for radio state, scanning, connection checks and saved-network
 * management, fetching the manager anew on every call and sharing no other state. The state, scan
 * and connection-info getters and setWifiEnabled2 catch exceptions, print the stack trace and fall
 * back to false, null or WIFI_STATE_UNKNOWN, while the add, remove, enable and disconnect paths
 * let exceptions propagate. Adding a network chains forgetNetwork, createConfiguration,
 * addNetwork, saveConfiguration and enableAndReconnect, so the new configuration replaces any
 * saved one with the same SSID. Saved configurations are matched by quoted SSID, and the current
 * connection by unquoted SSID.
 */
package app.binding.device

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import com.q.bdo.StringDecoder

import app.util.appctx.getAppContext
import app.support.builders.text.StringBuilderHelper
import app.support.strings.codec.impl.StringCodec

object WifiHelper {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 118)

    /**
     * Returns true with no call when the radio is already in, or moving to, the requested state;
     * for example, enable=true with WIFI_STATE_ENABLING counts as done. WIFI_STATE_UNKNOWN matches
     * neither case and falls through to setWifiEnabled2. If that call refuses, openWifiSettings is
     * called and false is returned.
     */
    fun ensureWifiEnabled(enable: Boolean): Boolean {
        return try {
            val currentState = getWifiState2()

            val isAlreadyInState = when (enable) {
                true -> currentState == WifiManager.WIFI_STATE_ENABLED || currentState == WifiManager.WIFI_STATE_ENABLING
                false -> currentState == WifiManager.WIFI_STATE_DISABLED || currentState == WifiManager.WIFI_STATE_DISABLING
            }

            if (isAlreadyInState) {
                return true
            }
            val success = setWifiEnabled2(enable)
            if (!success) {
                openWifiSettings()
                return false
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setWifiEnabled2(enable: Boolean): Boolean {
        return try {
            getWifiManager().setWifiEnabled(enable)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun startScan2(): Boolean {
        return try {
            getWifiManager().startScan()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns null rather than an empty list when the call throws.
     */
    fun getScanResults2(): List<ScanResult>? {
        return try {
            getWifiManager().scanResults
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getConnectionInfo2(): WifiInfo? {
        return try {
            getWifiManager().connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isConnectedTo(ssid: String): Boolean {
        // Wi-Fi being off counts as not connected; unlike the wrappers, this method does not catch
        // exceptions from getWifiManager.
        if (!getWifiManager().isWifiEnabled) return false
        val info = getConnectionInfo2() ?: return false

        // WifiInfo reports a UTF-8 SSID wrapped in double quotes, so the quotes are stripped
        // before the exact, case-sensitive comparison with the unquoted ssid.
        val currentSsid = removeQuotes(info.ssid)
        return currentSsid == ssid
    }

    @SuppressLint("MissingPermission")
    fun getConfiguredNetwork(ssid: String): WifiConfiguration? {
        // The lookup key is built with addQuotes to match the stored SSID form. configuredNetworks
        // can be null, which gives null here, and only the first match is returned.
        val targetSsid = addQuotes(ssid)
        return getWifiManager().configuredNetworks?.firstOrNull { it.SSID == targetSsid }
    }

    fun enableSavedNetwork(ssid: String): Boolean {
        val network = getConfiguredNetwork(ssid)
        return if (network != null) {
            enableAndReconnect(network.networkId)
        } else {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 253), StringCodec.decode(byteArrayOf(), 71) + ssid);
            false
        }
    }

    fun getWifiManager(): WifiManager {
        val context = getAppContext()
        // The service is looked up on each call rather than cached, and the result is cast
        // directly to WifiManager.
        val wifiManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 139)) as WifiManager
        return wifiManager
    }


    fun getWifiState2(): Int {
        return try {
            getWifiManager().wifiState
        } catch (e: Exception) {
            e.printStackTrace()
            return WifiManager.WIFI_STATE_UNKNOWN
        }
    }


    /**
     * Every allowed-* bit set is cleared first, so only the bits chosen by the security case
     * remain set. The SSID gets literal quotes, as WifiConfiguration expects for text SSIDs. A
     * securityType outside the four constants leaves only the SSID set, and a null password is
     * concatenated as the text null inside the quotes.
     */
    private fun createConfiguration(ssid: String, password: String?, securityType: Int): WifiConfiguration {
        val wifiConfig = WifiConfiguration()
        wifiConfig.allowedAuthAlgorithms.clear()
        wifiConfig.allowedGroupCiphers.clear()
        wifiConfig.allowedKeyManagement.clear()
        wifiConfig.allowedPairwiseCiphers.clear()
        wifiConfig.allowedProtocols.clear()
        wifiConfig.SSID = "\"" + ssid + "\""

        when (securityType) {
            SECURITY_OPEN -> {
                wifiConfig.wepKeys[0] = ""
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.wepTxKeyIndex = 0
            }
            SECURITY_WEP -> {
                wifiConfig.hiddenSSID = true
                // Quoting the WEP key, like the pre-shared keys below, marks it as a text
                // passphrase rather than a hex key.
                wifiConfig.wepKeys[0] = "\"" + password + "\""
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.wepTxKeyIndex = 0
            }
            // WPA allows TKIP with the WPA protocol bit, while WPA2 sets no protocol bit but adds
            // CCMP as both group and pairwise cipher. Both set hiddenSSID to true.
            SECURITY_WPA -> {
                wifiConfig.preSharedKey = "\"" + password + "\""
                wifiConfig.hiddenSSID = true
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                wifiConfig.status = WifiConfiguration.Status.ENABLED
            }

            SECURITY_WPA2 -> {
                wifiConfig.preSharedKey = "\"" + password + "\""
                wifiConfig.hiddenSSID = true
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                wifiConfig.status = WifiConfiguration.Status.ENABLED
            }
        }
        return wifiConfig
    }

    fun addAndEnableNetwork(ssid: String, password: String?, securityType: Int): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 211)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 107, builder, ssid)
        // the password itself is masked in the log
        LogHelper.logVerbose(tag, builder.append(StringDecoder.decode(byteArrayOf(), 199)).append("***").append(StringDecoder.decode(byteArrayOf(), 233)).append(securityType).toString());
        val wifiManager = getWifiManager()
        // Removing any saved configuration with the same SSID keeps addNetwork from creating a
        // second entry; the false result when none exists is ignored.
        forgetNetwork(ssid)
        val networkId = wifiManager.addNetwork(createConfiguration(ssid, password, securityType))
        // addNetwork returns -1 on failure; otherwise the new id is saved before the network is
        // enabled.
        if (networkId == -1) {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 81));
            return false
        } else {
            wifiManager.saveConfiguration()
            return enableAndReconnect(networkId)
        }
    }

    fun enableAndReconnect(networkId: Int): Boolean {
        val wifiManager = getWifiManager()
        // Passing true asks the system to disable other networks so this one is tried. The result
        // reflects only enableNetwork, since the return value of reconnect is discarded.
        val enabled = wifiManager.enableNetwork(networkId, true)
        wifiManager.reconnect()
        return enabled
    }

    fun getSignalLevel(rssi: Int): Int {
        // Buckets the RSSI into five levels, from 0 (weakest) to 4.
        return WifiManager.calculateSignalLevel(rssi, 5)
    }

    /**
     * Returns false both when no matching saved network exists and when removal fails.
     */
    fun forgetNetwork(ssid: String): Boolean {
        val network = getConfiguredNetwork(ssid)
        return if (network != null) {
            removeNetworkById(network.networkId)
        } else {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 85), StringCodec.decode(byteArrayOf(), 123) + ssid)
            false
        }
    }

    fun removeNetworkById(networkId: Int): Boolean {
        val wifiManager = getWifiManager()
        val removed = wifiManager.removeNetwork(networkId)
        // The configuration is saved only after a successful removal.
        return if (removed) {
            wifiManager.saveConfiguration()
            true
        } else {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 138), StringCodec.decode(byteArrayOf(), 153))
            false
        }
    }

    fun disconnect2(): Boolean {
        val wifiManager = getWifiManager();
        return wifiManager.disconnect()
    }

    fun isWifiEnabled2(): Boolean {
        return try {
            getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun addQuotes(ssid: String): String {
        return "\"" + ssid + StringCodec.decode(byteArrayOf(), 145)
    }

    fun removeQuotes(ssid: String): String {
            // Strips one pair of surrounding double quotes: "\"Home\"" (6 chars) becomes
            // substring(1, 5), which is Home. Unquoted input is returned unchanged.
            return if (ssid.startsWith('"') && ssid.endsWith('"')) {
                ssid.substring(1, ssid.length - 1)
            } else {
                ssid
            }
        }

    fun openWifiSettings() {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 204))
        // NEW_TASK is required when starting an activity from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getAppContext().startActivity(intent)
    }

    /**
     * Security type codes read by createConfiguration through addAndEnableNetwork; any other value
     * yields a configuration with no security bits set.
     */
    const val SECURITY_OPEN = 1
    const val SECURITY_WEP = 2
    const val SECURITY_WPA = 3
    const val SECURITY_WPA2 = 4
}
