/*
 * Holds a TimedKey status and an enabled flag as LiveData for a settings screen, persisting each
 * status set through DatePickerHelper's saveSelection and restoring it with loadSelection.
 */
package app.core.ui.settings.live

import androidx.lifecycle.MutableLiveData
import app.binding.viewmodel.BaseViewModel
import app.image.cache.entry.TimedKey
import app.shared.strings.decoder.TextDecoder
import app.util3.DatePickerHelper
import java.util.Date

class NetworkStatusViewModel : BaseViewModel() {

    val statusData by lazy {
        MutableLiveData<TimedKey?>()
    }

    val enabledData by lazy {
        MutableLiveData<Boolean>()
    }

    fun setStatus(
        info: TimedKey
    ) {

        statusData.value = info

        DatePickerHelper.instance.saveSelection(
            info
        )
    }

    /**
     * Restores the persisted key; when none was saved, falls back to a TimedKey built from a
     * decoded text and the current time in milliseconds.
     */
    fun loadStatus() {

        val info =
            DatePickerHelper.instance.loadSelection()

        if (info != null) {
            statusData.value = info
        } else {
            statusData.value = TimedKey(
                TextDecoder.decode(
                    byteArrayOf(),
                    120
                ),
                Date().time
            )
        }
    }

    fun setEnabled(
        value: Boolean
    ) {
        enabledData.value = value
    }
}
