package app.timesync.clock

import android.os.SystemClock
import app.coroutine.StringHolder
import app.log4.MessageLogger
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import kotlin.math.abs

/**
 * Represents a cached snapshot of server time, wall clock time, and elapsed real time.
 * Used by [ServerClock] to maintain a synchronized view of the server's current time.
 */
class CacheEntry {

    /** The last recorded server time in milliseconds. */
    private var serverTimeMillis : Long = 0L

    /** The last recorded wall clock time in milliseconds. */
    private var wallClockMillis : Long = 0L

    /** The elapsed real time in milliseconds, used for drift calculation. */
    private var elapsedRealtimeMillis : Long = 0L

    /**
     * Sets the server time value in milliseconds.
     *
     * @param time the server time to store, in milliseconds
     */
    fun setServerTime(time: Long) {
        serverTimeMillis = time
    }

    /**
     * Sets the wall clock time value in milliseconds.
     *
     * @param time the wall clock time to store, in milliseconds
     */
    fun setWallClockTime(time: Long) {
        wallClockMillis = time
    }

    /**
     * Sets the elapsed real time value in milliseconds.
     *
     * @param time the elapsed real time to store, in milliseconds
     */
    fun setElapsedRealtime(time: Long) {
        elapsedRealtimeMillis = time
    }

    /**
     * Returns the time passed since this snapshot. If the current server clock is ahead of the stored
     * server time, returns their difference. Otherwise returns the wall clock time passed since the
     * stored wall clock anchor, or `0` if the entry is not synced.
     *
     * @return time in milliseconds
     */
    fun getEstimatedTime() : Long {
        val currentTimeMillis = ServerClock.getInstance().currentServerTime()

        return when {
            currentTimeMillis > serverTimeMillis -> (currentTimeMillis - serverTimeMillis)
            isSynced() -> (System.currentTimeMillis() - wallClockMillis)
            else -> 0L
        }
    }

    /**
     * Checks whether this entry can be trusted: either a server time is stored, or the wall clock
     * and elapsed real time advanced by amounts that differ by less than one second.
     *
     * @return `true` if the entry is considered synced
     */
    fun isSynced() : Boolean {
        if (serverTimeMillis > 0L) return true

        val systemTimeMillis = System.currentTimeMillis() - wallClockMillis
        val elapsedRealtimeDiff = SystemClock.elapsedRealtime() - elapsedRealtimeMillis
        val deltaMillis = abs(systemTimeMillis - elapsedRealtimeDiff)

        val logTag = StringHolder.decode(byteArrayOf(), 173)
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 35, builder, systemTimeMillis)
        MessageLogger.info(
            logTag,
            builder.append(StringHolder.decode(byteArrayOf(), 78)).append(elapsedRealtimeDiff).toString()
        )

        return run {
            deltaMillis < 1000L
        }
    }

    /**
     * Returns the stored elapsed real time in milliseconds.
     *
     * @return elapsed real time in milliseconds
     */
    fun getElapsedRealtime(): Long {
        return elapsedRealtimeMillis
    }

    /**
     * Returns the stored wall clock time in milliseconds.
     *
     * @return wall clock time in milliseconds
     */
    fun getWallClockTime(): Long {
        return wallClockMillis
    }

    /**
     * Returns the stored server time in milliseconds.
     *
     * @return server time in milliseconds
     */
    fun getServerTime(): Long {
        return serverTimeMillis
    }

    /**
     * Returns a formatted string representation of the timing snapshot.
     *
     * @return string representation of the stored server, wall clock, and elapsed real times
     */
    override fun toString(): String {
        return StringBuilderUtils.appendToString(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 230)).append(serverTimeMillis)
                .append(StringHolder.decode(byteArrayOf(), 75)).append(wallClockMillis)
                .append(StringDecoder.decode(byteArrayOf(), 160)),
            elapsedRealtimeMillis, ')'
        )
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 254)
    }
}
