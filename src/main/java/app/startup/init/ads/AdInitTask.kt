package app.startup.init.ads

import android.app.Application
import android.content.Context
import app.adrid.config.AdMetadata
import app.ads.core.init.ks.KsAdInitializer
import app.config.error.spi.Initializer
import app.dispatch.BackgroundManager
import app.http.params.ValueAliases
import com.didi.drouter.annotation.Service
import kotlinx.coroutines.launch

/**
 * Start step: starts the KS ad SDK, whose ads wait for it and which no ad source starts, with the
 * app id that the ad config gives its platform.
 */
@Service(function = [Initializer::class])
class AdInitTask : Initializer {

    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        BackgroundManager.scope.launch {
            val config = AdMetadata()
            config.ensureConfig()
            val platform = config.cachedConfig()?.platforms?.firstOrNull {
                ValueAliases.instance.resolve(it.platformName) == KsAdInitializer.sdkName
            } ?: return@launch
            KsAdInitializer.initSdk(application, platform.appId)
        }
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
    }
}
