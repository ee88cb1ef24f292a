package app.session.quota

import app.background.scheduler.StatusBase
import app.util.text.TextDecoder

public class DailyQuota : StatusBase() {

    private var lastSyncTime: Long = -1

    override suspend fun checkEnabled(): Boolean {
        ActivityTracker.checkDailyLimit(true)
        lastSyncTime = ActivityTracker.getTickDelay()
        return true
    }

    override val tag: String
        get() = TextDecoder.decode(byteArrayOf(), 86)

    override fun getDelay(retryAttempt: Int): Long {
        return lastSyncTime
    }

    override fun isReady(): Boolean {
        return lastSyncTime > 0
    }
}
