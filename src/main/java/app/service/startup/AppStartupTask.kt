/*
 * Registers analytics listeners at app start, as an Initializer exposed through the DRouter
 * @Service annotation at normal priority. Only the main process does any work. There it adds a
 * Umeng tracker to the event dispatcher when its classes are available, and logs a debug line
 * otherwise. It then adds one AnalyticsReporter both as a dispatcher listener and as a tracker-hub
 * observer.
 */
package app.service.startup

import android.app.Application
import android.content.Context
import app.sdk.ads.startup.spi.InitPriority
import app.config.error.spi.Initializer
import app.event.EventDispatcher
import app.event.TrackerHub
import analytics.umeng.ClassAvailability
import analytics.umeng.UmengEventTracker
import app.log2.Logger
import app.strings.runtime.codec.util.TextDecoder
import com.didi.drouter.annotation.Service
import com.strings.runtime.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * App启动任务实现
 */
@Service(function = [Initializer::class])
class AppStartupTask : Initializer {

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 18)
    }

    override val priority: Int
        get() = InitPriority.normal()

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
        // 空实现
    }

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes register no listeners at all.
        if (!isMainProcess) return

        // Runs in GlobalScope, so onAppCreate returns without waiting for the listeners to be
        // added.
        GlobalScope.launch {
            if (ClassAvailability.isAvailable()) {
                EventDispatcher.instance.addListener(UmengEventTracker())
            } else {
                Logger.logDebugLine(StringDecoder.decode(byteArrayOf(), 170), TextDecoder.decode(byteArrayOf(), 82))
            }

            // One instance fills both roles, so calls arriving from either source go to the same
            // logger.
            val analytics = AnalyticsReporter()
            EventDispatcher.instance.addListener(analytics)
            TrackerHub.instance.addObserver(analytics)
        }
    }
}
