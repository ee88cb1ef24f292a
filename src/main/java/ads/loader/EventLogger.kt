/*
 * Implements SessionManager without loading or showing ads: lifecycle calls such as setToken,
 * start, pause and release each write one key/value pair through ValueStore.DEFAULT.logEvent and
 * change nothing else. Load paths (createSession, submit) report a FAILED LoadResult to the given
 * callback right away and return null or false. No state is kept between calls, so methods may be
 * called in any order or repeated.
 */
package ads.loader

import android.content.Context
import app.download.model.Callback
import app.download.model.Resource
import app.ad.config.ValueStore
import app.page.state.LoadResult
import app.page.state.PageController as SessionHandle
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.ad.view.window.WindowHost
import app.ad.view.window.WindowListener
import app.ads.core.mediation.log.logEvent
import app.common.util.text.codec.TextDecoder
import com.q.strings.StringDecoder

/**
 * 事件日志记录器会话管理器
 * 仅记录事件日志, 不处理广告加载和展示
 */
class EventLogger : SessionManager {
    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 76)
        @JvmField
        val logName = StringDecoder.decode(byteArrayOf(), 75)
    }

    override fun setToken(token: String) {
        ValueStore.DEFAULT.logEvent(StringDecoder.decode(byteArrayOf(), 56), TextDecoder.decode(byteArrayOf(), 133))
    }

    override fun connect(
        context: Context,
        configJson: String
    ): Resource<SessionHandle?> {
        // The first (numeric) argument is left at its default value
        return Resource.create<SessionHandle?>(
            message = StringDecoder.decode(byteArrayOf(), 224)
        )
    }

    /**
     * Reports support for every session string, so callers may route requests here even though
     * each load fails.
     */
    override fun isSupported(session: String): Boolean {
        ValueStore.DEFAULT.logEvent(StringDecoder.decode(byteArrayOf(), 211), TextDecoder.decode(byteArrayOf(), 108))
        return true
    }

    override fun createSession(
        request: LoadRequest,
        holder: WindowHost,
        callback: Callback<LoadResult<LoadRequest>>
    ): WindowListener? {
        // The callback runs synchronously, before createSession returns, so callers must not
        // assume it fires later.
        callback.accept(
            LoadResult<LoadRequest>(
                request, LoadState.FAILED, StringDecoder.decode(
                    byteArrayOf(),
                    237
                )
            )
        )
        // Null means no WindowListener is attached to the holder.
        return null
    }

    override fun parseCode(value: String): Int {
        // Every input, including an empty string, maps to 0.
        return 0
    }

    override fun submit(request: LoadRequest, callback: Callback<LoadResult<LoadRequest>>): Boolean {
        callback.accept(
            LoadResult<LoadRequest>(
                request,
                LoadState.FAILED,
                StringDecoder.decode(byteArrayOf(), 181)
            )
        )
        // False marks the submission as not accepted, alongside the FAILED result already
        // delivered.
        return false
    }

    override fun start() {
        ValueStore.DEFAULT.logEvent(StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 227))
    }

    override fun reset() {
        ValueStore.DEFAULT.logEvent(StringDecoder.decode(byteArrayOf(), 34), TextDecoder.decode(byteArrayOf(), 66))
    }

    override fun flush() {
        ValueStore.DEFAULT.logEvent(TextDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 10))
    }

    override fun pause() {
        ValueStore.DEFAULT.logEvent(TextDecoder.decode(byteArrayOf(), 152), TextDecoder.decode(byteArrayOf(), 32))
    }

    override fun release() {
        ValueStore.DEFAULT.logEvent(TextDecoder.decode(byteArrayOf(), 82), TextDecoder.decode(byteArrayOf(), 255))
    }
}
