package app.ui.work

import ads.loader.TaskManager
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
        return TaskManager.session().isActive() && TaskManager.session().items().isNotEmpty()
    }

    override suspend fun checkEnabled(): Boolean {
        val holder = TaskManager.session().current()

        if (holder != null)
            TaskManager.session().liveData().postValue(holder.scope.signal)

        return true
    }

    override fun getDelay(attempt: Int): Long {
        return TaskManager.session().delay()
    }
}
