/*
 * Records analytics events. trackEvent copies the caller's params, adds common parameters through
 * ParamsFiller, hands them to EventDispatcher, then runs the registered interceptors, any of which
 * can drop the event. An event that passes is serialized to JSON and inserted through
 * DatabaseProvider.eventDao on the session's store scope. After the insert, the StatsUploader is
 * marked started and, unless disabled, asked to flush with false on its IO dispatcher. flush
 * requests an upload with true outside the tracking path.
 */
package app.cache.pages2

import androidx.collection.ArrayMap
import app.analytics.dispatch.Interceptor2
import app.analytics.dispatch.SessionManager
import app.config.core.DatabaseProvider
import app.config.core.JsonHelper
import app.cache.store.EventEntity
import device.network.DeviceTimeUtils
import app.refresh.dispatch.EventDispatcher
import app.refresh.dispatch.ParamsFiller
import app.util.codec.strings.EncodedStrings
import app.util.text.builder.StringBuilderUtils
import com.q.codec.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 事件追踪管理器
 * 职责：协调公共参数注入、拦截器、落库与上传
 */
internal class EventReporter(private val repository: StatsUploader) {

    private val eventStore = ParamsFiller()
    private val eventSender = EventDispatcher()

    /**
     * 立即刷新：在 IO 调度器上上传记录
     */
    fun flush() {
        // Fire-and-forget: flush returns before the upload runs, so callers cannot wait on its
        // result.
        SessionManager.getInstance().scope.launch(repository.ioDispatcher) {
            repository.flushRecords(true)
        }
    }

    /**
     * 追踪事件
     */
    fun trackEvent(
        eventName: String,
        eventType: String,
        params: Map<String, Any?>?,
        staticPId: Int,
        userId: Int
    ) {
        // The params are copied so that filling and the later clear never touch the caller's map.
        // Null params give an empty map that still receives the common parameters.
        val enrichedParams = if (params != null) {
            ArrayMap<String, Any?>(params.size).apply { putAll(params) }
        } else {
            ArrayMap()
        }

        // 注入公共参数
        eventStore.fillParams(SessionManager.getInstance().appContext, enrichedParams)

        // 发送事件观察数据
        eventSender.dispatch(Pair(eventName, eventType), enrichedParams)

        // 自定义拦截器
        val listeners = SessionManager.getInstance().getStateListeners()
        // The first listener whose decision is not allowed stops the loop, and later listeners are
        // never consulted.
        if (listeners.isNotEmpty()) {
            var blocked: Interceptor2.Decision? = null
            try {
                for (listener in listeners) {
                    val decision = listener.intercept(eventName, eventType, enrichedParams)
                    if (!decision.isAllowed) {
                        blocked = decision
                        break
                    }
                }
            } catch (t: Exception) {
                // An exception ends the loop early. Since blocked is only set right before break,
                // it stays null here, so the event still goes on to storage.
                SessionManager.getInstance().logger.warn(
                    EncodedStrings.decode(byteArrayOf(), 232),
                    StringBuilderUtils.decodeAppendToString(byteArrayOf(), 48, StringBuilder(), eventName, ')'),
                    t
                )
            }

            if (blocked != null) {
                // 记录拦截原因
                enrichedParams.clear()
                val logger = SessionManager.getInstance().logger
                val tag = EncodedStrings.decode(byteArrayOf(), 217)
                val builder = StringBuilder()
                StringBuilderUtils.decodeAppend(byteArrayOf(), 130, builder, eventName)
                logger.info(
                    tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 116)).append(blocked.code)
                        .append(StringDecoder.decode(byteArrayOf(), 15)).append(blocked.reason)
                        .append(']').toString()
                )
                return
            }
        }

        // 落库
        SessionManager.getInstance().storeScope.launch {
            val entity = EventEntity().apply {
                this.eventName = eventName
                this.eventType = eventType
                this.staticPId = staticPId
                this.userId = userId
                this.flags = 0
                // One clock reading feeds all three timestamps so they agree. createdAt holds the
                // local-adjusted value, while createdAtUtc and updatedAt hold raw UTC.
                val nowUtc = System.currentTimeMillis()
                val nowLocal = DeviceTimeUtils.toLocalMillis(nowUtc)
                this.createdAt = nowLocal
                this.createdAtUtc = nowUtc
                this.updatedAt = nowUtc
                // A serialization failure stores empty props instead of aborting the insert.
                this.props = try {
                    JsonHelper.gson.toJson(enrichedParams)
                } catch (e: Exception) {
                    ""
                }
            }
            DatabaseProvider.eventDao.insertEvent(entity)

            SessionManager.getInstance().logger.info(
                EncodedStrings.decode(byteArrayOf(), 16),
                StringBuilderUtils.appendToString(
                    StringBuilder().append(EncodedStrings.decode(byteArrayOf(), 137)), eventName, ')'
                )
            )

            // Clearing is safe here because the params were already serialized into props.
            enrichedParams.clear()

            // 触发上传
            repository.markStarted()
            // markStarted runs for every stored event, but the flush with false runs only while
            // the uploader is not disabled.
            if (!repository.isDisabled()) {
                withContext(repository.ioDispatcher) {
                    repository.flushRecords(false)
                }
            }
        }
    }
}
