package app.network.model

import app.background.scheduler.BackgroundWorker
import com.google.gson.annotations.SerializedName as JsonName
import app.binding4.LogUtils
import app.session.monitor.SessionManager
import app.session.quota.QuotaTracker
import app.util2.StringBuilderUtils
import app.util2.text.TextDecoder
import com.text.codec.StringDecoder
import java.util.concurrent.TimeUnit

data class TimedSetting(
    @JsonName("type")
    val type: String = "",
    @JsonName("mt")
    val mt: String = "",
) {
    companion object {
        @JvmField
        val KEY_PRIMARY = TextDecoder.decode(byteArrayOf(), 15)
        @JvmField
        val KEY_SECONDARY = TextDecoder.decode(byteArrayOf(), 9)
        @JvmField
        val KEY_TERTIARY = TextDecoder.decode(byteArrayOf(), 191)
        @JvmField
        val KEY_QUATERNARY = TextDecoder.decode(byteArrayOf(), 96)
        @JvmField
        val KEY_QUINARY = TextDecoder.decode(byteArrayOf(), 233)
    }

    private fun mtAsLong(): Long = mt.toLongOrNull() ?: 0L
    
    fun refresh() {
        if (mtAsLong() <= 0) return
        
        when (type) {
            TextDecoder.decode(byteArrayOf(), 75) -> {
                val config = SessionManager.getInstance().cachedConfig()
                // Reschedule the quota tracker when the cached response carries another mT
                if (config?.mT != mt) {
                    LogUtils.Logger.logInfoLine(TextDecoder.decode(byteArrayOf(), 136))
                    BackgroundWorker.schedule(
                        QuotaTracker::class.java,
                        TimeUnit.SECONDS.toMillis(0)
                    )
                }
            }
            TextDecoder.decode(byteArrayOf(), 50) -> {
            }
            TextDecoder.decode(byteArrayOf(), 106) -> {
            }
        }
    }

    override fun toString(): String = StringBuilderUtils.appendWithSuffix(
        StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 14)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 30)),
        mt, ')'
    )
}
