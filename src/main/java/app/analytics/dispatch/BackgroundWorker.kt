/*
 * Lazily builds a chain on one background HandlerThread: the thread, a Handler on its looper, a
 * coroutine dispatcher over that handler, then a scope using that dispatcher. Touching any later
 * link forces each earlier one, so the thread starts on first use.
 */
package app.analytics.dispatch

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.q.bdo.StringDecoder2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Background worker thread
 */
class BackgroundWorker {
    private val threadLazy = lazy {
        HandlerThread(
            StringDecoder2.decode(byteArrayOf(), 148)
        ).apply {
            // start() must run first, because the Handler below reads the looper, which a thread
            // that was never started cannot supply.
            start()
        }
    }

    private val handlerLazy = lazy {
        Handler(thread.looper)
    }

    private val dispatcherLazy = lazy {
        handler.asCoroutineDispatcher()
    }

    private val scopeLazy = lazy {
        CoroutineScope(dispatcher)
    }

    private val thread by threadLazy
    private val handler by handlerLazy
    val dispatcher: HandlerDispatcher by dispatcherLazy
    /**
     * Coroutines launched here run one message at a time on the single worker thread.
     */
    val scope: CoroutineScope by scopeLazy

    fun prepare() {}

    /**
     * Also starts the thread if nothing has touched it yet.
     */
    fun getLooper(): Looper = thread.looper
}
