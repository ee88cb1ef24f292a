package app.guide.state

/** The current network as the Wi-Fi tools show it: its type, SSID, IP address, link speed, MAC address and signal level. */
data class CountHolder(
    val networkType: NetworkType,
    val ssid: String,
    val ipAddress: String,
    val linkSpeed: String,
    val macAddress: String,
    val signalLevel: Int
) {
    enum class NetworkType {
        NETWORK_NONE, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_WIFI, NETWORK_UNKNOWN, NETWORK_OTHER
    }
}
