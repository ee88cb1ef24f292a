package app.service.startup

import android.app.Application
import android.content.Context
import app.core.service.config.spi.InitPriority
import app.core.service.config.spi.Initializer
import app.event.EventDispatcher
import app.event.TrackerHub
import analytics.umeng.ClassAvailability
import analytics.umeng.UmengEventTracker
import app.log.base.util.debug.Logger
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

    override fun getPriority(): Int {
        return InitPriority.defaultPriority()
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
        // 空实现
    }

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return

        GlobalScope.launch {
            if (ClassAvailability.checker.isAvailable()) {
                EventDispatcher.getInstanceLazy().addListener(UmengEventTracker())
            } else {
                Logger.logDebugLine(StringDecoder.decode(byteArrayOf(), 170), TextDecoder.decode(byteArrayOf(), 82))
            }

            val analytics = AnalyticsReporter()
            EventDispatcher.getInstanceLazy().addListener(analytics)
            TrackerHub.getInstanceLazy().addObserver(analytics)
        }
    }
}
