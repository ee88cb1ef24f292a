package app.analytics.dispatch

import android.app.Application
import android.content.Context
import app.config.error.spi.Initializer
import com.didi.drouter.annotation.Service

/** Start step: opens the analytics session (once, as the analytics start task also does). */
@Service(function = [Initializer::class])
class AnalyticsInitializer : Initializer {

    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        app.analytics.bridge.AnalyticsInitializer.initialize(application)
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
    }
}
