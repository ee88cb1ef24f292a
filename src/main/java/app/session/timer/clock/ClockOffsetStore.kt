/*
 * Keeps a clock offset in DelegatingStore, read as epoch seconds and turned into epoch
 * milliseconds, along with a server string and an integer status. getOffset goes through an
 * in-memory cache filled by computeOffset from the stored value. When that value is not positive,
 * it falls back to the startWallClock of the timer from TimeSync's provider. elapsedSinceSync
 * measures the current time against that result.
 */
package app.session.timer.clock

import app.db.DelegatingStore
import app.log4.MessageLogger as Logger
import app.session.timer.logging.LogTags
import app.util.crypto.strings.impl.TextCipher
import app.util.text.builder.StringBuilderUtils
import com.q.bdo.StringDecoder
import kotlin.math.abs

object ClockOffsetStore {
    private val TAG: Logger get() = LogTags.withTag(TextCipher.decode(byteArrayOf(), 229))

    /**
     * Zero or below means not yet known, so getCachedOffset tries again on each call while it
     * stays there.
     */
    private var cachedOffset: Long = 0L
    private fun currentOffset(): Long {
        val timer = TimeSync.provider().getTimer()
        return timer?.startWallClock ?: 0L
    }


    /**
     * Reads under the same decoded key that saveOffset writes; returns 0 when nothing is stored.
     */
    fun readOffset(): Long {
        return DelegatingStore.getInstance()
            .getLong(TextCipher.decode(byteArrayOf(), 23), 0L)
    }


    /** 把保存的 epoch 秒换算为 epoch 毫秒(与 System.currentTimeMillis() 同为 UTC) */
    fun computeOffset(): Long {
        // 1) 原始 epoch 秒
        val epochSec = readOffset()

        // 2) 转成毫秒
        val ms1 = epochSec * 1000
        // A missing key (0) or a negative value gives 0; a stored 1,700,000,000 becomes
        // 1,700,000,000,000.
        if (ms1 <= 0) return 0L

        return ms1
    }

    fun getCachedOffset(): Long {
        // There is no "computed" flag, so a zero result is read again next time and a value saved
        // later is picked up.
        if (cachedOffset <= 0L) {
            synchronized(this) {
                cachedOffset = computeOffset()
            }
        }
        return cachedOffset.coerceAtLeast(0L)
    }

    fun getOffset(): Long {
        val offset = getCachedOffset()
        // A positive cached value wins; otherwise the timer's startWallClock is used, or 0 if
        // there is no timer.
        if (offset > 0L) {
            TAG.info(
                TextCipher.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 212) + offset + "]"
            ); return offset
        }
        TAG.info(
            StringDecoder.decode(byteArrayOf(), 123),
            StringBuilderUtils.appendLongAndChar(
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 53)),
                currentOffset(), ']'
            )
        ); return currentOffset()
    }


    /** 当前时间与 getOffset() 之差的绝对值(毫秒) */
    fun elapsedSinceSync(): Long {
        // With now at 10,000 and an offset of 4,000 the result is 6,000; abs keeps it positive if
        // the offset is ahead of now.
        return abs(System.currentTimeMillis() - getOffset())
    }

    /** 写入缓存 */
    fun saveOffset(v: Long) {
        DelegatingStore.getInstance()
            .putLong(TextCipher.decode(byteArrayOf(), 23), v)
    }

    fun setServer(v: String) {
        DelegatingStore.getInstance().putString(TextCipher.decode(byteArrayOf(), 194), v)
    }



    fun getServer(): String {
        return DelegatingStore.getInstance().getString(TextCipher.decode(byteArrayOf(), 194), "")
    }



    fun setStatus(v: Int) {
        DelegatingStore.getInstance()
            .putInt(StringDecoder.decode(byteArrayOf(), 125), v)
    }



    fun getStatus(): Int {
        return DelegatingStore.getInstance()
            .getInt(StringDecoder.decode(byteArrayOf(), 125), 0)
    }
}
