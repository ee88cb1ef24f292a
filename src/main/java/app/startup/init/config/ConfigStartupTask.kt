package app.startup.init.config

import android.app.Application
import android.content.Context
import app.adrid.config.AdMetadata
import app.config.error.spi.Initializer
import com.didi.drouter.annotation.Service

/** Start step: starts the ad slot config's timed fetch (stored, then read by the ad engine). */
@Service(function = [Initializer::class])
class ConfigStartupTask : Initializer {

    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AdMetadata().scheduleRefresh()
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
    }
}
