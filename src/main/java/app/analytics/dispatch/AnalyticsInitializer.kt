package app.analytics.dispatch

import android.app.Application
import android.content.Context
import app.config.error.spi.Initializer
import com.didi.drouter.annotation.Service

/** Start step: opens the analytics session (its context, then its stores, network watch and uploads). */
@Service(function = [Initializer::class])
class AnalyticsInitializer : Initializer {

    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        SessionManager.instance.attachContext(application)
        SessionManager.instance.initialize(application)
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
    }
}
