/*
 * Hooks this module into the startup framework at normal priority. preInit writes one log entry.
 * init registers a new LogPrinter with the AppLogger singleton, but only in the main process. The
 * remaining lifecycle callbacks do nothing.
 */
package com.ui

import android.app.Application
import android.content.Context
import base.framework.common.startup.module.IModuleInitializer
import app.sdk.ads.startup.spi.InitPriority
import app.log4.AppLogger
import base.framework.common.support.log.log
import base.framework.common.target.LogTarget
import base.framework.logging.printer.LogPrinter
import base.text.codec.core.decoder.StringCodec
import com.q.bdo.StringDecoder

/**
 * 模块初始化器，负责在应用启动过程中执行本模块的初始化逻辑。
 */
class ModuleInitializer : IModuleInitializer {

    companion object {
        @JvmField
        val encodedTag: String = StringDecoder.decode(byteArrayOf(), 35)
    }

    override fun getPriority(): Int {
        // 在特定顺序下可标记模块初始化的顺序//
        return InitPriority.normal()
    }

    override fun preInit(application: Application) {
        // Runs before init and sends a single entry to LogTarget, passing two decoded strings as
        // its arguments.
        LogTarget.log(StringCodec.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 78))
    }

    override fun init(application: Application, context: Context, isMainProcess: Boolean) {
        // 仅在主进程中执行的初始化内容 //
        if (!isMainProcess) {
            return
        }
        val printer = LogPrinter()
        AppLogger.getInstance().register(printer)
    }

    /**
     * Left empty, as are onLaunch and onTrimMemory, so this module does no work at those stages.
     */
    override fun onCreate(application: Application, isMainProcess: Boolean) {
    }

    override fun onLaunch(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

}
