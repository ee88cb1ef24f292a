/*
 * Registers an app initializer with the routing framework at priority 0. On app creation in the
 * main process only, it logs on the ad channel and registers a RouteDispatcher with the shared
 * task registry. Attach does nothing.
 */
package app.init.service

import android.app.Application
import android.content.Context
import app.init.core.log.LogChannel
import app.config.error.spi.Initializer
import app.delay.scheduler.TaskRegistry
import app.log.TaggedLogger as Logger
import app.text.decode.core.StringDecoder
import com.didi.drouter.annotation.Service
import com.text.codec.StringDecoder2

@Service(function = [Initializer::class])
class AppInitService : Initializer {

    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes return here, so the dispatcher is registered once per app, in the main
        // process only.
        if (!isMainProcess) return
        Logger.log(LogChannel.AD, TAG, StringDecoder.decode(byteArrayOf(),32))
        TaskRegistry.instance.register(RouteDispatcher())
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {

    }

    companion object {
        val TAG = StringDecoder2.decode(byteArrayOf(),12)
    }
}
