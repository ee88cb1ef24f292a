package app.ui.work

import app.mediation.core.ads.loader.RuleException
import app.background.scheduler.StatusBase
import com.q.bdo.StringDecoder2

class SyncWorker : StatusBase() {
    companion object {
        @JvmField
        val workName = StringDecoder2.decode(byteArrayOf(), 54)
    }

    override val tag: String?
        get() = StringDecoder2.decode(byteArrayOf(), 126)

    override fun isReady(): Boolean {
        return RuleException.instance.isEnabled() && RuleException.instance.getStates().isNotEmpty()
    }

    override suspend fun checkEnabled(): Boolean {
        val holder = RuleException.instance.pick()

        if (holder != null)
            RuleException.instance.messageLiveData.postValue(holder.scope.url)

        return true
    }

    override fun getDelay(attempt: Int): Long {
        return RuleException.instance.getTimeoutMs()
    }
}
