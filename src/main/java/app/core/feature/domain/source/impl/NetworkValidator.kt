package app.core.feature.domain.source.impl

import app.guide.state.WifiNetwork

/**
 * The checks that Interactor runs on a scanned Wi-Fi network, each read from what the scan gives
 * (name, access point, signal, security, the saved flags).
 */
class NetworkValidator {

    /** An open network, or one that is saved, can be joined without a password. */
    suspend fun hasAccess(data: WifiNetwork): Boolean = !data.isEncrypted || data.favorite

    /** A saved network is trusted. */
    suspend fun isTrusted(data: WifiNetwork): Boolean = data.favorite

    /** The network names itself. */
    suspend fun isKnown(data: WifiNetwork): Boolean = data.ssid.isNotBlank()

    /** The signal is fair or better. */
    suspend fun isStable(data: WifiNetwork): Boolean = data.signalBucket <= WifiNetwork.SIGNAL_FAIR

    /** The signal is above the weakest bucket. */
    suspend fun isInRange(data: WifiNetwork): Boolean = data.signalBucket < WifiNetwork.SIGNAL_POOR

    /** The network may be joined on its own. */
    suspend fun isAllowed(data: WifiNetwork): Boolean = data.autoJoin

    /** The access point gives its address. */
    suspend fun isRegistered(data: WifiNetwork): Boolean = data.bssid.isNotBlank()
}
