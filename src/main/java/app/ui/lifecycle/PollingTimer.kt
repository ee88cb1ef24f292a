/*
 * Calls a callback on the BackgroundManager thread's looper about every periodMillis until the
 * callback returns true. start() records the start time and schedules the first tick, and each
 * tick passes the time since start and a running tick count. stop() removes any pending tick.
 */
package app.ui.lifecycle

import android.os.Handler
import app.dispatch.BackgroundManager

class PollingTimer(private val periodMillis: Long, private val callback: TickCallback) {
    private var startTime = 0L
    private var running = false

    private var count = 0

    interface TickCallback {
        fun onTick(elapsed: Long, tickCount: Int): Boolean
    }

    inner class Ticker : Runnable {
        override fun run() {
            count++
            val elapsed = Clock.INSTANCE.elapsedSince(startTime)
            val before = Clock.INSTANCE.now()
            val handled = callback.onTick(elapsed, count)
            if (!handled) {
                // While running, the next tick is shortened by the time the callback took.
                val cost = Clock.INSTANCE.elapsedSince(before)
                // For example, with a 50 ms period and a 15 ms callback, the next delay is 35 ms
                // while running and 50 ms otherwise.
                scheduleTick(if (!isRunning()) 0L else -cost)
            }
        }
    }

    private val ticker = Ticker()

    private val handlerLazy by lazy { Handler(BackgroundManager.getThread().looper) }

    private fun getHandler() = handlerLazy

    private fun scheduleTick(delay: Long) {
        // Removing first leaves only one pending ticker, even if start() is called again.
        getHandler().removeCallbacks(ticker)
        val full = periodMillis + delay
        // The 10 ms floor stops a slow callback from giving a zero or negative delay. A 70 ms
        // callback with a 50 ms period still waits 10 ms.
        getHandler().postDelayed(ticker, full.coerceAtLeast(10L))
    }

    fun isRunning() = running

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun start() {
        // count is not reset, so a restarted timer continues its tick numbering.
        startTime = Clock.INSTANCE.now()
        scheduleTick(0L)
    }

    fun stop() {
        getHandler().removeCallbacks(ticker)
    }
}
