/*
 * Lazily creates one background HandlerThread, wraps its looper in a Handler-based coroutine
 * dispatcher, and builds a scope on that dispatcher. Each lazy value uses the one before it, so
 * the first call to any public getter starts the thread. All coroutines launched through these
 * getters run one at a time on that thread.
 */
package app.dispatch3

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.text.TextDecoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// Shares one background HandlerThread as a coroutine dispatcher and scope.
object AdContainerHolder {
    private val handlerThreadLazy: Lazy<HandlerThread> = lazy {
        // The thread is started as it is built, so its looper can be read straight away.
        HandlerThread(TextDecoder.decode(byteArrayOf(), 143)).apply { start() }
    }
    private val handlerDispatcherLazy: Lazy<HandlerDispatcher> = lazy {
        Handler(getHandlerThread().looper).asCoroutineDispatcher(TextDecoder.decode(byteArrayOf(), 63))
    }
    private val scopeLazy: Lazy<CoroutineScope> = lazy {
        // SupervisorJob keeps a failed child from cancelling the scope or its sibling coroutines.
        CoroutineScope(SupervisorJob() + getHandlerDispatcher())
    }

    private fun getHandlerDispatcher(): HandlerDispatcher {
        return handlerDispatcherLazy.value
    }
    private fun getScope(): CoroutineScope{
        return scopeLazy.value
    }
    private fun getHandlerThread(): HandlerThread {
        return handlerThreadLazy.value
    }

    @JvmStatic
    fun getDispatcher(): CoroutineDispatcher = getHandlerDispatcher()
    @JvmStatic
    fun getCoroutineScope() = getScope()
    @JvmStatic
    fun getLooper(): Looper = getHandlerThread().looper
    /**
     * Each call makes a new SupervisorJob, so cancelling the shared scope leaves these contexts
     * running.
     */
    fun getCoroutineContext(): CoroutineContext {
        return SupervisorJob() + getDispatcher()
    }

}
