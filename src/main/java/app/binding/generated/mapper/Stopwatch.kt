/*
 * Measures elapsed realtime. start records the start time and clears any pause, pause freezes the
 * end point, and getElapsedTime measures up to that point or up to now.
 */
package app.binding.generated.mapper

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

@Suppress("MemberVisibilityCanBePrivate")
class Stopwatch {
    companion object {
        const val NONE = -1L
    }

    private var startTime = 0L

    private var pausedAt = 0L

    fun start(): Long {
        startTime = SystemClock.elapsedRealtime()
        return startTime.also { pausedAt = 0L }
    }

    fun pause(): Long = 0L.also { pausedAt = SystemClock.elapsedRealtime() }

    fun getElapsedTime(): Long {
        return if (startTime == 0L) NONE
        else abs(startTime - if (pausedAt > 0L) pausedAt else SystemClock.elapsedRealtime())
    }

    /** 每隔一段时间重新启动一次，返回本次耗时
     * @param interval Long 单位毫秒
     */
    fun restartIfExceeded(interval: Long): Long {
        val elapsedTime = getElapsedTime()
        // Within the interval nothing restarts and NONE is returned. Otherwise the watch restarts
        // and returns the elapsed time, so a never-started watch returns max(NONE, 0) = 0.
        return if (elapsedTime != NONE && elapsedTime <= interval) NONE
        else {
            start()
            max(elapsedTime, 0L)
        }
    }
}
