package app.session.timer.clock

import android.os.SystemClock
import app.log.output.log
import app.util2.StringHelper
import com.codec.strings.StringDecoder2
import app.session.core.logging.LogTags
import app.util.text.codec.strings.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ElapsedTimer(
    var active: Boolean = false
) {
    var referenceTime: Long = 0
    var startWallClock: Long = 0L
    var startElapsedRealtime: Long = 0L
    
    fun getElapsedMillis(): Long {
        val sync = SessionTimer.instance.estimatedReferenceTime()
        if (referenceTime in 1..<sync) {
            return abs(sync - referenceTime)
        } else if (isFresh()) {
            val now = System.currentTimeMillis()
            return abs(now - startWallClock)
        }
        return 0L
    }
    
    // Without a reference time, wall clock and elapsed realtime must agree within 90 seconds.
    fun isFresh(): Boolean {
        if (!active) return true
        if (referenceTime > 0L) return true
        
        val diff = System.currentTimeMillis() - startWallClock
        val elapsed = SystemClock.elapsedRealtime() - startElapsedRealtime
        val tag = StringDecoder2.decode(byteArrayOf(), 74)
        val message = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 221, message, diff)
        LogTags.TAG_SSS.log(
            tag,
            message.append(StringDecoder.decode(byteArrayOf(), 39)).append(elapsed).toString()
        )
        return abs(diff - elapsed) < TimeUnit.MINUTES.toMillis(1) + TimeUnit.SECONDS.toMillis(30)
    }
    
    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 240) +
                active + StringDecoder2.decode(byteArrayOf(), 153) +
                referenceTime + StringDecoder.decode(byteArrayOf(), 78) +
                startWallClock + StringDecoder2.decode(byteArrayOf(), 247) +
                startElapsedRealtime + ')'
    }
    
    companion object {
        @JvmField
        val key = StringDecoder2.decode(byteArrayOf(), 87)
    }
}
