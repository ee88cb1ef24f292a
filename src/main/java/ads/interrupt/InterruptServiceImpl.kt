package ads.interrupt

import android.app.Application
import android.content.Context
import app.session.timer.clock.SessionTimer
import app.runtime.AppHelper
import app.sdk.ads.startup.spi.InitPriority
import app.sdk.core.error.spi.Initializer
import app.config.error.ActivityTracker
import com.didi.drouter.annotation.Service

@Service(function = [Initializer::class])
class InterruptServiceImpl : Initializer {

    override fun getPriority() = InitPriority.normal()

    override fun onAppCreate(
        app: Application,
        baseContext: Context,
        isTargetProcess: Boolean
    ) {
        if (!isTargetProcess) return
        AppHelper.init(app)
    }

    override fun onAppAttach(app: Application, isTargetProcess: Boolean) {
        if (!isTargetProcess) return
        ActivityTracker.getInstance().register(AppHelper.application)
        SessionTimer.instance.ensurePrimary()
    }
}
