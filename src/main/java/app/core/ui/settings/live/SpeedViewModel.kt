/*
 * Samples network traffic on a background coroutine and publishes per-app and device-wide transfer
 * rates as LiveData. startMonitoring loads the app list from TrafficUsage, then once a second
 * reads each app's cumulative byte counters and turns the change since its last reading into bytes
 * per second. It then sorts the apps by download rate and posts the list, the active transport
 * name and the summed rates. updateTotals does the same for the device totals, keeping its
 * previous reading in three private fields, and both post into speedData.
 */
package app.core.ui.settings.live

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.viewmodel.BaseViewModel
import app.core.util.TimerLogger
import app.image.cache.entry.CachedDrawable
import app.shared.strings.decoder.TextDecoder
import app.util2.StringHelper
import app.util3.TrafficUsage
import com.q.bdo.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedViewModel : BaseViewModel() {

    /**
     * Baseline for updateTotals: the time and cumulative rx/tx counters of the last reading that
     * produced a rate, all starting at zero.
     */
    private var lastSampleTime: Long = 0

    private var previousRxBytes: Long = 0

    private var previousTxBytes: Long = 0

    val appListData by lazy {
        MutableLiveData<List<CachedDrawable>>()
    }

    val statusData by lazy {
        MutableLiveData<String>()
    }

    val speedData by lazy {
        MutableLiveData<Array<Long>>()
    }

    private val items by lazy {
        ArrayList<CachedDrawable>()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun startMonitoring() {
        viewModelScope.launch(Dispatchers.Default) {

            // One array is reused and reposted on every tick, holding the summed download rate at
            // index 0 and the upload rate at index 1.
            val data = arrayOf(
                0L,
                0L
            )

            items.addAll(
                TrafficUsage.getAppList()
            )

            appListData.postValue(
                items
            )

            updateTotals()

            // Sample per-app traffic once a second and derive the speeds
            while (true) {

                statusData.postValue(
                    TrafficUsage.getActiveTransportName()
                )

                var aggregateDownloadSpeed = 0L
                var aggregateUploadSpeed = 0L

                // Each item keeps its own sample state: level is passed as the uid, weight holds
                // the last sample time, createdAt and accessedAt the last rx and tx counters, and
                // expiresAt and size the computed download and upload rates.
                items.forEach { item ->

                    val uidData = TrafficUsage.getUidTotalBytes(
                        item.level
                    )

                    val rxBytes = uidData[0]
                    val txBytes = uidData[1]

                    val timestamp = System.currentTimeMillis()

                    // Whole seconds since this item's last sample; integer division drops the
                    // remainder, so 2900 ms counts as 2.
                    val deltaSeconds =
                        (timestamp - item.weight) / 1000

                    // Speeds are only computed once a previous sample exists
                    if (item.createdAt > 0) {

                        // For example, rx 5000 against a stored 2000 over 3 seconds gives 1000
                        // bytes per second.
                        item.expiresAt =
                            (rxBytes - item.createdAt) / deltaSeconds

                        item.size =
                            (txBytes - item.accessedAt) / deltaSeconds
                    }

                    aggregateDownloadSpeed += item.expiresAt
                    aggregateUploadSpeed += item.size

                    item.createdAt = rxBytes
                    item.accessedAt = txBytes
                    item.weight = timestamp
                }

                if (items.size > 1) {
                    items.sortByDescending { it.expiresAt }
                }

                data[0] = aggregateDownloadSpeed
                data[1] = aggregateUploadSpeed

                updateTotals()

                if (
                    aggregateDownloadSpeed > 0 ||
                    aggregateUploadSpeed > 0
                ) {
                    // Posted after updateTotals' own value in the same tick, so when any app moved
                    // data the per-app sums are the last value observers get.
                    speedData.postValue(data)
                }

                appListData.postValue(
                    items
                )

                delay(1000L)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun updateTotals() {

        val timestamp = System.currentTimeMillis()

        val rxBytes = TrafficUsage.getTotalRxBytes()
        val txBytes = TrafficUsage.getTotalTxBytes()

        val deltaSeconds =
            (timestamp - lastSampleTime) / 1000

        TimerLogger.logInfo(
            StringDecoder.decode(
                byteArrayOf(),
                151
            ),
            StringDecoder.decode(
                byteArrayOf(),
                8
            ) + deltaSeconds
        )

        // Calls less than a second apart leave the baseline untouched, so the next call measures
        // over the longer window; for example, 2500 ms since the last reading gives deltaSeconds
        // 2, and a 4000-byte rx change gives a rate of 2000.
        if (deltaSeconds > 0) {

            val deltaRxBytes =
                rxBytes - previousRxBytes

            val deltaTxBytes =
                txBytes - previousTxBytes

            val logTag = StringDecoder.decode(
                byteArrayOf(),
                253
            )

            val builder = StringBuilder()

            StringHelper.appendDecoded(
                byteArrayOf(),
                1,
                builder,
                deltaRxBytes
            )

            TimerLogger.logInfo(
                logTag,
                builder
                    .append(
                        TextDecoder.decode(
                            byteArrayOf(),
                            35
                        )
                    )
                    .append(deltaTxBytes)
                    .toString()
            )

            val rxSpeed =
                if (deltaRxBytes > 0)
                    deltaRxBytes / deltaSeconds
                else 0L

            val txSpeed =
                if (deltaTxBytes > 0)
                    deltaTxBytes / deltaSeconds
                else 0L

            lastSampleTime = timestamp
            previousRxBytes = rxBytes
            previousTxBytes = txBytes

            speedData.postValue(
                arrayOf(
                    rxSpeed,
                    txSpeed
                )
            )
        }
    }
}
