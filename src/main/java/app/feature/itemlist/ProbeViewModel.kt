package app.feature.itemlist

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.device.ResourceHelper
import app.domain.state.Repository
import app.guide.state.CountHolder
import app.guide.state.GuideStateHolder
import app.model2.TextPair
import app.page.state.Resource
import app.stream.state.LoadState
import com.ralsaria.android.R
import kotlinx.coroutines.launch

/**
 * The LAN device scan (function 14): [state] is the current network as the Wi-Fi tools read it (no
 * data and a message off Wi-Fi); [runCheck] asks each address of its /24 (IpScanner) and lists in
 * [results] the hosts that answer.
 */
class ProbeViewModel : ViewModel() {

    private val source = Repository()

    val state = MutableLiveData<Resource<CountHolder?>>()

    val results = MutableLiveData<List<TextPair>>()

    init {
        viewModelScope.launch {
            val network = GuideStateHolder.instance.settings.fetchCurrent()
            state.value = if (network.networkType == CountHolder.NetworkType.NETWORK_WIFI && network.ipAddress.isNotEmpty()) {
                Resource(network, LoadState.COMPLETED)
            } else {
                Resource(null, LoadState.FAILED, ResourceHelper.getString(R.string.lan_scan_no_wifi))
            }
        }
    }

    fun runCheck(callback: (Boolean) -> Unit) {
        val address = state.value?.data?.ipAddress ?: return callback(false)
        viewModelScope.launch {
            val found = mutableListOf<TextPair>()
            val done = source.repository.download(address, Consumer { host ->
                synchronized(found) {
                    found.add(host)
                    results.postValue(found.toList())
                }
            })
            callback(done)
        }
    }
}
