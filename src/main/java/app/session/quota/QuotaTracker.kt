package app.session.quota

import app.background.scheduler.StatusBase
import app.binding4.LogUtils
import app.util.text.TextDecoder
import com.q.bdo.StringDecoder

class QuotaTracker : StatusBase() {

    private var lastSyncTime: Long = -1

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 86)

    override suspend fun checkEnabled(): Boolean {
        ActivityTracker.checkUsageLimits(true)
        lastSyncTime = ActivityTracker.getMillisUntilNextBoundary()
        return true
    }

    override fun getDelay(retryAttempt: Int): Long {
        LogUtils.Logger.logVerboseDeprecated(TextDecoder.decode(byteArrayOf(), 115), TextDecoder.decode(byteArrayOf(), 223) + lastSyncTime.toString())
        return lastSyncTime
    }

    override fun isReady(): Boolean {
        return lastSyncTime > 0
    }
}
