/*
 * Tracks whether the device is offline through one lazily made instance. Its flag stays null until
 * the default-network callback reports onAvailable (true) or onLost (false); isOffline trusts the
 * flag once set, and before that asks ConnectivityManager.
 */
package device.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The device's connectivity for the analytics session: [registerCallback] follows the default
 * network, [isOffline] tells whether no network with internet is up.
 */
class NetworkStateMonitor private constructor() {
    /**
     * Written on callback threads and read elsewhere, so volatile.
     */
    @Volatile
    private var online: Boolean? = null

    fun registerCallback(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // A failed registration is swallowed, leaving the flag null.
        runCatching {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    online = true
                }

                override fun onLost(network: Network) {
                    online = false
                }
            })
        }
    }

    companion object {
        @JvmStatic
        val instance: NetworkStateMonitor by lazy { NetworkStateMonitor() }

        @JvmStatic
        fun isOffline(context: Context): Boolean {
            instance.online?.let { return !it }
            // No service or no active network counts as offline.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
            return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
