/*
 * Turns the scanner's raw results into WifiNetwork entries, one per non-empty SSID, keeping its
 * strongest reading; fetchCurrent returns the scanner's device info unchanged.
 */
package app.network.scan

import android.net.wifi.ScanResult
import app.domain.repository.UserRepository
import app.guide.state.CountHolder
import app.guide.state.WifiNetwork

class WifiScanRepository : UserRepository {
    override suspend fun fetchAll(): List<WifiNetwork>? {
        // A null result is passed on as null, not an empty list.
        val raw = WifiScanner.instance.getScanResults() ?: return null
        val wifiNetworks: MutableList<WifiNetwork> = ArrayList()
        val seenSsids: MutableSet<String> = HashSet()
        // Strongest signal first, so only the best entry per SSID is kept
        for (network in raw.sortedWith(Comparator { o1: ScanResult, o2: ScanResult -> o2.level.compareTo(o1.level) })) {
            val firstSeenGet =
                network.SSID != null && !network.SSID.isEmpty() && !seenSsids.contains(network.SSID)
            // Marked after the check, so with levels -40 and -70 for one SSID only the -40 entry
            // is kept.
            seenSsids.add(network.SSID)
            if (firstSeenGet) {
                val wifiNetwork = WifiNetwork(
                    network.SSID,
                    network.BSSID,
                    network.level,
                    capabilities = network.capabilities
                )
                wifiNetworks.add(wifiNetwork)
            }
        }
        return wifiNetworks
    }

    override suspend fun fetchCurrent(): CountHolder {
        return WifiScanner.instance.getDeviceInfo()
    }
}
