package ads.interrupt

import android.app.Application
import android.content.Context
import app.session.timer.clock.SessionTimer
import app.runtime.AppHelper
import app.sdk.ads.startup.spi.InitPriority
import app.config.error.spi.Initializer
import app.adrid.config.AdMetadata
import ads.loader.AdLoader
import app.request.handler.RequestHandlerImpl
import app.config.error.ActivityTracker
import com.didi.drouter.annotation.Service

@Service(function = [Initializer::class])
class InterruptServiceImpl : Initializer {

    override val priority get() = InitPriority.normal()

    override fun onAppCreate(
        app: Application,
        baseContext: Context,
        isTargetProcess: Boolean
    ) {
        if (!isTargetProcess) return
        AppHelper.init(app)
        // The SDK's engine and loader: the dispatcher opens its sessions on the waterfall over the slot
        // config (AdMetadata: the stored config, refreshed from the server), and AdLoader hands its
        // requests to the dispatcher through the request handler.
        val slots = AdMetadata().activityTracker
        ActionDispatcher.get().setValue(WaterfallSessionStore(slots::getSlotList, slots::getPlatformList))
        AdLoader.getInstance().setValue(RequestHandlerImpl())
    }

    override fun onAppAttach(app: Application, isTargetProcess: Boolean) {
        if (!isTargetProcess) return
        ActivityTracker.getInstance().register(AppHelper.application)
        SessionTimer.instance.ensurePrimary()
    }
}
