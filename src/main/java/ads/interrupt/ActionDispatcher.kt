/*
 * Acts as a single shared entry point that starts named requests and passes their session events
 * to a consumer as RequestState objects on the main thread. Its PermissionFragment methods forward
 * to the object returned by getOrCreate(), and create() supplies a SessionProviderImpl for that
 * role. send, sendWithTimeout and dispatch open a default session; if a consumer is given, they
 * collect events until a completed or stop event. request, requestWithOwner and createRequest go
 * through launchRequest, which opens a session tied to a ViewHost and collects in a lifecycle
 * scope when an owner can be found. Every launch runs in one MainScope held by the instance.
 */
package ads.interrupt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.error.LazyValue
import app.base.framework.AppContextHolder
import app.init.function.ValueConsumer
import app.ui.holder.ListItemHolder
import app.ui.host.ViewHost
import app.ads.core.interrupt.log.Loggers
import app.http.params.Endpoint
import app.http.params.RequestBuilder
import app.http.params.RequestState
import app.ads.core.task.ErrorReporter
import ads.interrupt.SessionStore as PermissionFragment
import ads.interrupt.SessionHandle as Analytics
import app.ads.core.task.catchAndCollect
import app.log.logDebug as d
import app.log.logWarn as w
import app.util.text.codec.bytes.StringDecoder
import com.q.bdo.TextDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The private constructor means the only instance is the one handed out by Holder.get().
 */
class ActionDispatcher private constructor() : LazyValue<PermissionFragment>(), PermissionFragment {

    /**
     * MainScope uses a SupervisorJob on Dispatchers.Main, so one failing launch does not cancel
     * the others, and launches are not tied to any caller's lifetime.
     */
    private val scope = MainScope()

    override fun create(): PermissionFragment = SessionProviderImpl()

    companion object Holder {
        // By default lazy is synchronized, so concurrent first calls to get() still build a single
        // instance.
        private val instance by lazy { ActionDispatcher() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 118)

        @JvmStatic
        fun get(): ActionDispatcher = instance
    }

    fun dispatch(
        requestBuilder: RequestBuilder,
        consumer: ValueConsumer<RequestState>? = null
    ) {
        // With Main.immediate, a call made on the main thread runs this block right away, up to
        // its first suspension, instead of posting it.
        scope.launch(Dispatchers.Main.immediate) {
            Loggers.DISPATCHER.d(
                StringDecoder.decode(byteArrayOf(), 7),
                TextDecoder.decode(byteArrayOf(), 70) + requestBuilder.name
            )

            val analytics = openDefaultSession(requestBuilder)
            // Without a consumer the session is still opened, but nothing here collects its
            // events.
            if (consumer != null) {
                // Throwing CancellationException inside the collector aborts the collect, and
                // kotlinx treats that as cancellation rather than failure, so the launch ends
                // quietly.
                coroutineScope {
                    analytics.sessionFlow.catchAndCollect(ErrorReporter.defaultHandler) { event ->
                        val state = RequestState(requestBuilder, event)
                        // Setting fallback lets the consumer reach the session handle from each
                        // state.
                        state.fallback = analytics
                        consumer.accept(state)
                        // A completed session or the stop event ends the collection
                        if (event.isCompleted() || event.isEvent(Endpoint.STOP_EVENT)) {
                            throw CancellationException(TextDecoder.decode(byteArrayOf(), 108))
                        }
                    }
                }
            }
        }
    }

    fun sendWithTimeout(
        name: String,
        timeout: Long,
        consumer: ValueConsumer<RequestState>? = null
    ) {
        val builder = RequestBuilder(AppContextHolder.getContext(), name)
        // A timeout of zero or less keeps the builder's own default, so 0 or -1 leaves
        // timeoutMillis untouched, while 5000 sets it to 5000.
        if (timeout > 0L) {
            builder.timeoutMillis = timeout
        }
        dispatch(builder, consumer)
    }

    fun requestWithOwner(
        name: String,
        viewHost: ViewHost,
        owner: LifecycleOwner?,
        consumer: ValueConsumer<RequestState>
    ): Analytics {
        return createRequest(name, viewHost, owner, null, consumer)
    }

    fun request(
        name: String,
        viewHost: ViewHost,
        consumer: ValueConsumer<RequestState>
    ): Analytics {
        // Passing a null owner makes launchRequest fall back to the host activity's lifecycle, if
        // it has one.
        return requestWithOwner(name, viewHost, null, consumer)
    }

    fun createRequest(
        name: String,
        viewHost: ViewHost,
        owner: LifecycleOwner?,
        listener: ListItemHolder?,
        consumer: ValueConsumer<RequestState>
    ): Analytics {
        val requestBuilder = RequestBuilder(AppContextHolder.getContext(), name, owner)
        // The listener is stored on the builder before the session is opened, so the session is
        // created with it in place.
        requestBuilder.overrideCallback = listener
        return launchRequest(requestBuilder, viewHost, consumer)
    }

    fun send(
        name: String,
        consumer: ValueConsumer<RequestState>? = null
    ) {
        dispatch(RequestBuilder(AppContextHolder.getContext(), name), consumer)
    }

    /**
     * Only a positive count gives true, so 0 gives false.
     */
    fun hasCount(name: String): Boolean = getCount(name) > 0

    override fun getCount(name: String): Int = getOrCreate().getCount(name)

    override fun getSize(name: String): Int = getOrCreate().getSize(name)

    override fun openSession(
        builder: RequestBuilder,
        viewHost: ViewHost
    ): Analytics = getOrCreate().openSession(builder, viewHost)

    override fun openDefaultSession(builder: RequestBuilder): Analytics =
        getOrCreate().openDefaultSession(builder)

    fun launchRequest(
        builder: RequestBuilder,
        viewHost: ViewHost,
        consumer: ValueConsumer<RequestState>
    ): Analytics {
        Loggers.DISPATCHER.d(
            TextDecoder.decode(byteArrayOf(), 167),
            StringDecoder.decode(byteArrayOf(), 145) + builder.name
        )
        // The session is opened synchronously and returned at once, while event collection runs in
        // the coroutine below.
        val analytics = openSession(builder, viewHost)

        scope.launch(Dispatchers.Main.immediate) {
            // Prefer the request's own owner, else the host activity if it has a lifecycle
            val resolvedOwner =
                builder.owner ?: (viewHost.activity as? LifecycleOwner)

            if (resolvedOwner != null) {
                // lifecycleScope is cancelled when the owner is destroyed, which ends this
                // collection; there is no completion check here.
                resolvedOwner.lifecycleScope.launch {
                    analytics.sessionFlow.catchAndCollect(ErrorReporter.defaultHandler) { event ->
                        val state = RequestState(builder, event)
                        state.fallback = analytics
                        consumer.accept(state)
                    }
                }
            } else {
                Loggers.DISPATCHER.w(
                    StringDecoder.decode(byteArrayOf(), 113),
                    TextDecoder.decode(byteArrayOf(), 222) + builder.name
                )
                // Without a lifecycle, collect until the session completes
                coroutineScope {
                    analytics.sessionFlow.catchAndCollect(ErrorReporter.defaultHandler) { event ->
                        val state = RequestState(builder, event)
                        state.fallback = analytics
                        consumer.accept(state)
                        // Only completion ends this collection; unlike dispatch, the stop event
                        // does not.
                        if (event.isCompleted()) {
                            throw CancellationException(TextDecoder.decode(byteArrayOf(), 62))
                        }
                    }
                }
            }
        }
        // The handle is returned even if collection has not started yet.
        return analytics
    }
}
