/*
 * Registers a new BaiduSdkConfigurator with TaskRegistry during app creation, but only when
 * StartupManager reports the main process. It also logs through PropsStore, and its attach
 * callback does nothing.
 */
package app.init.service2

import android.app.Application
import android.content.Context
import app.config.error.spi.Initializer
import app.delay.scheduler.TaskRegistry
import app.device.props.PropsStore
import app.util.codec.ByteStringDecoder
import com.didi.drouter.annotation.Service
import com.q.bdo.StringDecoder

/**
 * 广告 SDK 初始化器。
 *
 * 通过 DRouter 注册，由 StartupManager 按优先级调用。
 * 仅在主进程中注册 [BaiduSdkConfigurator]。
 */
@Service(function = [Initializer::class])
class AdSdkInitializer : Initializer {

    /**
     * Priority 0 places it after any initializer with a positive priority in StartupManager's
     * descending sort.
     */
    override val priority: Int
        get() = 0

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        // 仅在主进程中执行
        if (!isMainProcess) return

        PropsStore.instance
            .info(ByteStringDecoder.decode(
                byteArrayOf(), 148
            ), StringDecoder.decode(
                byteArrayOf(), 46
            ))
        // 注册百度 SDK 配置器
        TaskRegistry.instance
            .register(BaiduSdkConfigurator())
    }

    override fun onAppAttach(application: Application, isMainProcess: Boolean) {
        // No-op
    }
}
