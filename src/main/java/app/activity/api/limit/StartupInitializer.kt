package app.activity.api.limit

import app.base.framework.AppContextHolder
import app.core.runtime.AppRuntime
import app.sdk.data.flow.collectLatestDefault
import app.analytics2.UserSession
import app.dispatch3.CacheManager
import app.dispatch3.StringPair
import app.dispatch3.StringTriple
import app.dispatch3.SyncRunner
import com.protect.strings.StringDecoder

/**
 * 应用启动时的初始化器。
 */
object StartupInitializer {
    fun initialize() {
        val config = AppRuntime.getConfig()
        CacheManager.apply {
            baseUrl = StringDecoder.decode(byteArrayOf(), 117) + config.getSdkVersion() + "/"
            context = AppContextHolder.application
            info = StringTriple(config.getAppId(), config.getChannel(), config.getManufacturer())
            pair = StringPair(UserSession.userId, "")
        }

        // 会话中的 userId 非空时，用它替换 CacheManager 的 pair
        UserSession.attributionFlow.collectLatestDefault { session ->
            if (session?.userId?.isNotEmpty() == true) {
                CacheManager.pair = StringPair(session.userId!!, "")
                true
            } else {
                false
            }
        }

        // 依次执行初始化任务
        SyncRunner.create(CodeSource()).run()
        SyncRunner.create(AppSession()).run()
        SyncRunner.create(AdRequest()).run()
    }
}
