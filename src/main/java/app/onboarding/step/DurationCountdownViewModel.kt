package app.onboarding.step

import androidx.lifecycle.MutableLiveData
import app.binding.device.ResourceHelper
import app.binding.viewmodel.BaseViewModel
import app.cache.PrefsStore
import app.core.strings.codec.impl.StringCipher
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class DurationCountdownViewModel : BaseViewModel() {
    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 55)
    }
    
    // Divisor applied to the byte thresholds when formatting; non-positive values show a fallback text
    var scale: Long = 0
        set(value) {
            field = value
            // Publish the highest value seen so far, persisting it when it is reached or exceeded
            val lastSab = PrefsStore.getLong(StringCipher.decode(byteArrayOf(), 237), 0L)
            val mora = if (lastSab > value) {
                // stored value is higher → use it
                lastSab
            } else {
                // set value is at least as high → persist it
                PrefsStore.putLong(StringCipher.decode(byteArrayOf(), 237), value)
                value
            }

            liveBytes.value = mora
        }

    private val thresholdSmall = 2_097_152
    private val thresholdMedium = 2_097_152 * 150
    private val thresholdLarge = 2_097_152 * 400

    val liveBytes = MutableLiveData<Long>()

    fun formatThresholdSmall(): String = formatScaled(thresholdSmall.toLong())
    fun formatThresholdMedium(): String = formatScaled(thresholdMedium.toLong())
    fun formatThresholdLarge(): String = formatScaled(thresholdLarge.toLong())



    private fun formatDuration(seconds: Long): String = when {
        seconds < 1 -> ResourceHelper.getString6(R.string.hyp)
        seconds < 60 -> String.format(ResourceHelper.getString6(R.string.p99), seconds)
        seconds < 3600 -> String.format(ResourceHelper.getString6(R.string.yi4), seconds / 60)
        seconds < 86400 -> String.format(ResourceHelper.getString6(R.string.avg), seconds / 3600)
        else -> String.format(ResourceHelper.getString6(R.string.ksr), seconds / 86400)
    }

    private fun formatScaled(bytes: Long): String {
        if (scale <= 0) return ResourceHelper.getString6(R.string.mg7)
        // bytes / scale gives the duration in seconds
        return formatDuration(bytes / scale)
    }
}
