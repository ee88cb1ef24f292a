/*
 * Fetches the default data from DataRepository, passes its item list to WidgetUpdateProvider, then
 * refreshes the widgets and signals a data change on the main dispatcher. The next run waits
 * UpdateConfig's update interval, whatever index is passed.
 */
package app.push.scheduler

import app.background.scheduler.StatusBase
import app.data.repository2.DataRepository
import app.log4.channel.LogChannel
import app.widget.config.UpdateConfig
import app.widget.manager.AppWidgetUpdater
import com.dye.WidgetUpdateProvider
import com.q.bdo.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListSyncWorker : StatusBase() {
    override val tag get() = StringDecoder.decode(byteArrayOf(), 110)

    override suspend fun checkEnabled(): Boolean {
        LogChannel.WORKER.info(
            StringDecoder.decode(byteArrayOf(), 42),
            StringDecoder.decode(byteArrayOf(), 249)
        )

        val repo = DataRepository.getInstance()
        val res = repo.fetchDefault()

        // The list is null when the response has no data or no items, and it is still passed on as
        // null.
        val list = res.data?.items
        WidgetUpdateProvider.syncList(list)

        withContext(Dispatchers.Main) {
            AppWidgetUpdater.refreshWidgets()
            AppWidgetUpdater.notifyDataChanged()
        }

        // Each completed run returns true; an exception from fetchDefault or syncList propagates
        // instead of returning false.
        return true
    }

    override fun getDelay(index: Int): Long {
        return UpdateConfig.getInstance().updateIntervalMs
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 252)
    }
}
