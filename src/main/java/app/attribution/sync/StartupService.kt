/*
 * Registered as an Initializer service. When the app is created in a debuggable build, it adds the
 * FilteredLogger singleton as an EventDispatcher listener and then stops the SessionManager.
 */
package app.attribution.sync

import android.app.Application
import android.content.Context
import app.config.error.spi.Initializer
import app.event.EventDispatcher
import com.didi.drouter.annotation.Service

@Service(function = [Initializer::class])
class StartupService : Initializer {


    override val priority: Int get() = 0
    override fun onAppAttach(application: Application, debuggable: Boolean) = Unit
    override fun onAppCreate(application: Application, context: Context, debuggable: Boolean) {

        // Non-debuggable builds return here, so neither step runs.
        if (!debuggable) {
            return
        }

        EventDispatcher.instance.addListener(FilteredLogger.instance)

        SessionManager.instance.stop()
    }

}
