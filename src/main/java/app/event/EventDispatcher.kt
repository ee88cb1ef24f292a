/*
 * Fans analytics events and configuration changes out to registered Backend listeners through a
 * lazily created singleton. Event calls build a parameter map, notify TrackerConfig listeners
 * right away, and for trackEvent pass through TrackerConfig transmitters. Delivery to backends
 * then runs on a single-threaded coroutine scope. A read-write lock guards the listener list:
 * fan-out holds the read lock, and add or remove holds the write lock.
 */
package app.event

import androidx.collection.ArrayMap
import app.log2.Logger
import app.device.info.DeviceInfoCache
import app.util.builder.common.StringBuilderUtils
import app.util.text.codec.common.StringCodec
import com.string.codec.StringDecoder
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock

class EventDispatcher private constructor() : Backend {

    var sendingEnabled: Boolean = false
    var collectEnabled: Boolean = false

    var debug: Boolean = true
        set(value) {
            field = value
            // The message is logged on every assignment, even when the value does not change.
            Logger.logVerbose(StringDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 28) + value.toString(), null)
        }

    private val lock = ReentrantReadWriteLock()
    val listeners = ArrayList<Backend>()
    /**
     * Parallelism 1 runs the launched fan-out blocks one at a time, in the order they were
     * submitted. SupervisorJob keeps one failed block from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())

    /**
     * Returns at once; listeners get the level later on the scope. A listener that throws has its
     * stack trace printed, and the rest are still called.
     */
    override fun setLevel(level: Int) {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.setLevel(level)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Unlike the other fan-outs, exceptions from a listener's flush are dropped without printing
     * anything.
     */
    override fun flush() {
        scope.launch {
            lock.read {
                listeners.forEach {
                    try {
                        it.flush()
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 添加事件监听器
     */
    fun addListener(listener: Backend) {
        lock.write {
            // Duplicates are checked with equals, so adding the same listener twice leaves one
            // entry.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * 移除事件监听器
     */
    fun removeListener(listener: Backend) {
        lock.write {
            listeners.remove(listener)
        }
    }

    override fun setBatchSize(batchSize: Int) {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.setBatchSize(batchSize)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun setRetryCount(retryCount: Int) {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.setRetryCount(retryCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 发送事件
     * @param category 事件类型
     * @param action 事件名称
     * @param label 事件标签
     * @param params 额外的事件参数
     */
    override fun trackEvent(
        category: String,
        action: String,
        label: String,
        params: Map<String, Any>
    ) {
        val args = ArrayMap<String, Any>()
        // Keys are copied in order: params, then client info, then action and label. A later value
        // wins, so a params key that also appears in clientInfo ends up with the clientInfo value.
        args.putAll(params)
        // 添加通用参数
        val clientInfo = DeviceInfoCache.collectInfo()
        args.putAll(clientInfo)
        args[StringCodec.decode(byteArrayOf(), 201)] = action
        args[StringDecoder.decode(byteArrayOf(), 12)] = label

        // 通知事件监听器
        TrackerConfig.getInstance().getListeners().forEach { it.onEventEnd(category, action, label, args) }

        val transmitters = TrackerConfig.getInstance().getTransmitters()
        if (transmitters.isNotEmpty()
        ) {
            // 记录第一个上报失败的通道结果
            var failed: Transmitter.TransmitResult? = null
            try {
                // Transmitters run in order and stop at the first failed result. With three
                // transmitters where the second fails, the third is never called.
                for (ts in transmitters) {
                    val r = ts.transmit(category, action, label, args)
                    if (!r.isSuccess) {
                        failed = r
                        break
                    }
                }
            } catch (e: Exception) {
                // If transmit throws, the error is logged and failed keeps its earlier value. When
                // that value is null, the event still goes on to the backends.
                Logger.logError(StringDecoder.decode(byteArrayOf(), 230), StringCodec.decode(byteArrayOf(), 226) + category + ")", e)
            }

            // A failed transmit result ends the call after a warning that carries the category,
            // code and message. Backends never see this event.
            if (failed != null) {
                // 通道上报失败时只记录日志，不再分发给后端
                val tag = StringCodec.decode(byteArrayOf(), 137)
                val sb = StringBuilder()
                StringBuilderUtils.appendDecoded(byteArrayOf(), 252, sb, category)
                Logger.logWarning(tag, sb.append(StringCodec.decode(byteArrayOf(), 221)).append(failed.code).append(StringDecoder.decode(byteArrayOf(), 196)).append(failed.message).append(']').toString(), null)
                return
            }
        }

        // All listeners share the same args instance, which is cleared only after every listener
        // in this block has returned.
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.trackEvent(category = category, action = action, label = label, params = args) // 使用参数拷贝
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                args.clear()
            }
        }

    }

    @Deprecated("use send with eventType", ReplaceWith("send"))
    fun sendEvent(
        category: String,
        action: String,
        params: Map<String, String>
    ) {
        // Delegates to trackEvent with a fixed label, and the String values are widened to Any.
        trackEvent(category, action, StringCodec.decode(byteArrayOf(), 160), params)
    }

    /**
     * 发送事件到所有已注册的后端
     */
    override fun send(eventName: String) {
        val clientInfo = DeviceInfoCache.collectInfo()
        val args = ArrayMap<String, Any>()
        args.putAll(clientInfo)

        // 根据事件名前缀选择 action
        val action =
            if (eventName.startsWith(StringDecoder.decode(byteArrayOf(), 238))) StringCodec.decode(byteArrayOf(), 125) else StringDecoder.decode(byteArrayOf(), 195)

        // Listeners are notified on the calling thread before the asynchronous backend dispatch.
        // Unlike trackEvent, send never consults transmitters.
        TrackerConfig.getInstance().getListeners().forEach { it.onEventEnd(eventName, action, StringDecoder.decode(byteArrayOf(), 66), args) }
        scope.launch {
            lock.read {
                listeners.forEach {
                    try {
                        it.trackEvent(
                            category = eventName,
                            action = action,
                            label = StringDecoder.decode(byteArrayOf(), 75),
                            params = args // 使用参数拷贝
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Cleared after every backend has been called, so a listener must copy args if it
                // needs them later.
                args.clear()
            }
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy {
            EventDispatcher()
        }

        @JvmStatic
        fun getInstance(): EventDispatcher = instance
    }
}
