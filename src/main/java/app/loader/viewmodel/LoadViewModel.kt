package app.loader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.framework.AppContextHolder
import app.core.util.NetworkChecker
import app.core.util.ShellRunner
import app.core.util.parseSpec
import app.model2.RankedItem
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The latency page's rows ([LoadingFragment]): each host of `latency_hosts` is pinged in turn
 * (the speed test's ping command), its average round trip becomes the row's score (-1: no reply),
 * and the progress counts the hosts done up to 100.
 */
class LoadViewModel : ViewModel() {

    private val items = MutableLiveData<List<RankedItem>>()
    private val progress = MutableLiveData<Int>()
    private var finished = false
    private var loading = false

    fun getItems(): LiveData<List<RankedItem>> = items

    fun getProgress(): LiveData<Int> = progress

    /** Whether the device is online, as the network status last told. */
    fun isFinished(): Boolean = finished

    fun setFinished(value: Boolean) {
        finished = value
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun loadDefaultItems(): List<RankedItem> =
        AppContextHolder.getApplication().resources.getStringArray(R.array.latency_hosts)
            .map { host -> RankedItem(R.drawable.shl, host, host, -1) }

    fun startLoading(list: List<RankedItem>) {
        items.value = list
        if (list.isEmpty()) {
            progress.value = 100
            return
        }
        viewModelScope.launch {
            list.forEachIndexed { index, item ->
                measure(item)
                items.value = list.toList()
                progress.value = (index + 1) * 100 / list.size
            }
        }
    }

    fun retryLoading(list: MutableList<RankedItem>, index: Int) {
        val item = list.getOrNull(index) ?: return
        viewModelScope.launch {
            measure(item)
            items.value = list.toList()
        }
    }

    private suspend fun measure(item: RankedItem) {
        val result = withContext(Dispatchers.IO) {
            ShellRunner.execute(StringDecoder.decode(byteArrayOf(), 94) + item.source)
        }
        val output = result.output
        item.priority = if (output.isNullOrEmpty()) -1 else NetworkChecker.parseSpec(item.source, output).stride
        item.mode = RankedItem.LEVEL_MEDIUM
    }
}
