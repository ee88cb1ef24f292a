package app.startup.init.service

import android.app.Application
import android.content.Context
import app.config.error.spi.Initializer
import app.nav.route.RouteBuilder
import com.didi.drouter.annotation.Service

/** Start step: runs the app modules filed as [app.router.init.AppInitializer] (AppStartupModule). */
@Service(function = [Initializer::class])
class AppInitializer : Initializer {

    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        for (module in RouteBuilder.create(app.router.init.AppInitializer::class.java).getAll()) {
            module.onAppCreate(application)
        }
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
    }
}
