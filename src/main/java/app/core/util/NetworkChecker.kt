package app.core.util

import app.binding.device.WifiHelper

/** Checks of the Wi-Fi connection for the Wi-Fi tools. */
object NetworkChecker {
    /** Whether Wi-Fi is on. */
    fun verifyState(): Boolean = WifiHelper.isWifiEnabled2()

    /** Whether the Wi-Fi connection holds an address of its own (not 0.0.0.0). */
    fun compareHostAddresses(): Boolean = (WifiHelper.getConnectionInfo2()?.ipAddress ?: 0) != 0
}
