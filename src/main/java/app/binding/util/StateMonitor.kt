/*
 * Keeps a LiveData flag of whether a default network exists: register seeds it from the active
 * network, then a default-network callback posts true or false as networks come and go.
 */
package app.binding.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/** Watches the device's network: [connected] follows the default network. */
object StateMonitor {
    val connected = MutableLiveData<Boolean>()
    private var registered = false

    @JvmStatic
    fun register(context: Context) {
        // Repeat calls stop here, so the callback is registered at most once.
        if (registered) return
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        registered = true
        connected.postValue(cm.activeNetwork != null)
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = connected.postValue(true)
            override fun onLost(network: Network) = connected.postValue(false)
        })
    }
}
