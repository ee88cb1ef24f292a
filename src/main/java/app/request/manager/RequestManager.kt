/*
 * Gathers request details, response events and cache keys, and republishes each as a stream of
 * Result values that callers collect. Each public call launches a coroutine on its own scope and
 * returns at once. sendRequest builds a RequestState from the task's source info and from either
 * the AdInstance or the params. Under a mutex, it passes that state to every TrackerHub listener
 * and then emits it to requestsState. postResponse and addRequest emit straight to their own
 * states, and a single shared instance comes from the companion.
 */
package app.request.manager

import app.ads.core.task.CacheState
import app.ads.core.task.CacheState.Mode
import app.http.params.Endpoint
import app.http.params.ParamSink
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.http.params.RequestState
import app.http.params.item.LoadedItem as ResponseEvent
import app.cache.key.TaskTransition as CacheItem
import app.cache.key.CacheKey
import app.ads.core.cache.request.sourceInfo
import app.ads.core.log.LogTags
import app.log.logWarn
import ads.interrupt.AdInterruptManager
import ads.interrupt.SessionHandle as Analytics
import sdk.ad.base.Task
import sdk.ad.base.listener.AdInstance
import app.util.text.codec.StringCipher
import com.strings.decode.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RequestManager private constructor() {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope and the other pending
     * emissions; Dispatchers.Default means nothing is published yet when a method returns.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Serialises the listener pass and the emit in sendRequest, so concurrent requests reach
     * listeners and requestsState one whole request at a time, in lock order rather than call
     * order.
     */
    private val mutex = Mutex()
    private val requestsState = CacheState<RequestState>(true, Mode.Default)
    private val responsesState = CacheState<CacheItem>(true, Mode.Default)
    private val errorsState = CacheState<CacheKey>(true, Mode.Default)

    fun observeRequests(): Flow<Result<RequestState>> = requestsState.asFlow()

    /**
     * This only emits the key to errorsState, which observeErrors exposes; it emits nothing to
     * requestsState.
     */
    fun addRequest(error: CacheKey) {
        scope.launch {
            errorsState.emit(error)
        }
    }

    /**
     * When both are given, response wins over params for the detail and for the summary,
     * description, note, attempts and active fields.
     */
    fun sendRequest(
        requestBuilder: RequestBuilder,
        task: Task,
        endpoint: Endpoint,
        path: String,
        params: ParamSink?,
        response: AdInstance?,
        analytics: Analytics?,
        name: String = ""
    ) {
        scope.launch {
            val request = RequestState(requestBuilder, endpoint, name)
            // Path and title come from the task's source info, while the path argument is stored
            // through setName.
            request.setPath(task.sourceInfo().host)
            request.setTitle(task.sourceInfo().name)
            request.setName(path)
            (response ?: params).also { sink ->
                sink?.let {
                    // With both response and params null, only a warning is logged and the request
                    // is still sent on without a detail.
                    request.setDetail(it)
                } ?: LogTags.logger(StringCipher.decode(byteArrayOf(), 44)).logWarn(
                    "",
                    StringDecoder.decode(byteArrayOf(), 37)
                )
            }
            response?.let {
                request.setSummary(it.priority)
                request.setDescription(it.rawType)
                request.setNote(it.code)
                request.setAttempts(it.retryCount)
                request.setActive(it.isReady)
            } ?: (params as? RequestParams)?.let {
                request.setSummary(it.host)
                request.setDescription(it.getTypeName())
                request.setNote(it.code)
                request.setAttempts(it.getPriority())
                request.setActive(it.isReady)
            }

            // Both are set even when null.
            request.setFallback(analytics)
            request.setResponse(response)

            mutex.withLock {
                // The list is read inside the lock, and every listener receives the same request
                // object.
                val listeners = AdInterruptManager.TrackerHub.getInstance().listeners()
                try {
                    listeners.forEach { listener ->
                        try {
                            // This inner catch isolates each listener, so one that throws does not
                            // stop the rest from running.
                            listener.accept(request)
                        } catch (e: Exception) {
                            LogTags.logger(StringDecoder.decode(byteArrayOf(), 19))
                                .warn(
                                    StringDecoder.decode(byteArrayOf(), 108),
                                    StringCipher.decode(byteArrayOf(), 204),
                                    e
                                )
                        }
                    }
                } catch (e: Exception) {
                    // Failures while walking the listener list must not stop the request from being published
                    LogTags.logger(StringDecoder.decode(byteArrayOf(), 89))
                        .warn(
                            StringCipher.decode(byteArrayOf(), 145),
                            StringDecoder.decode(byteArrayOf(), 19),
                            e
                        )
                }
                // This runs only after every listener has been called, and still inside the lock.
                requestsState.emit(request)
            }
        }
    }

    fun postResponse(event: ResponseEvent, manager: ResponseEvent.State) {
        scope.launch {
            // The event and its state are paired in one CacheItem for observeResponses.
            responsesState.emit(CacheItem(event, manager))
        }
    }

    fun observeResponses(): Flow<Result<CacheItem>> = responsesState.asFlow()

    fun observeErrors(): Flow<Result<CacheKey>> = errorsState.asFlow()

    companion object {
        // A lazy delegate is synchronized by default, so every caller shares one RequestManager
        // created on first access.
        @JvmStatic
        val instance: RequestManager by lazy { RequestManager() }

        /** The form its Kotlin callers use (ListenerChain). */
        fun instance(): RequestManager = instance
    }
}
