package app.device.icon

import app.core.runtime.ReportFacade
import app.log2.Logger
import com.q.bdo.StringDecoder2

/**
 * 事件追踪器。
 * 将事件转发给`ReportFacade`，并提供懒加载的日志实例。
 */
object EventTracker {

    /**
     * 懒加载的日志实例。
     */
    private val lazyTracker = lazy {
        Logger.getLogger(
            StringDecoder2.decode(byteArrayOf(), 57)
        )
    }

    /**
     * 发送事件消息。
     * @param message 事件描述
     */
    fun logEvent(message: String) {
        ReportFacade.sendMessage(message)
    }

    /**
     * 发送事件并携带参数映射。
     * @param eventName 事件名称
     * @param params 附加参数
     */
    fun logEventWithParams(eventName: String, params: Map<String, String>) {
        ReportFacade.report(eventName, params)
    }

    /**
     * 获取封装好的日志实例，供外部模块直接写入日志。
     */
    fun getTracker(): Logger.LogWrapper {
        return lazyTracker.value
    }

}
