/*
 * Holds a readiness flag and delays a runnable until that flag is set, polling through
 * PollingTimer for up to the configured delay (3000 ms unless changed). If readiness arrives while
 * polling, the runnable is posted to the main looper when runOnMain is set, and otherwise runs on
 * the polling thread. If the delay passes first, a log line is written and the runnable is
 * dropped. Clearing readiness also releases the AtomicFlag returned by getTimer.
 */
package ad.banner.view

import android.os.Handler
import android.os.Looper
import com.q.bdo.StringDecoder2
import app.ads.core.task.AtomicFlag
import app.device.props.PropsStore
import app.ui.lifecycle.PollingTimer
import app.log.TaggedLogger as Logger
import sdk.text.codec.strings.decode.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

open class IdleRunner {
    private val handlerLazy by lazy { Handler(Looper.getMainLooper()) }

    private val ready = AtomicBoolean()

    private var delayMillis = 3000L

    private var runOnMain = false

    private val timer = AtomicFlag()

    // Runs at once when ready, else polls every 50 ms until ready or until the delay has passed.
    fun runWhenReady(runnable: Runnable) {
        // The immediate path runs on the caller's thread whatever runOnMain says.
        if (isReady())
            runnable.run()
        else {
            PollingTimer(50L, object : PollingTimer.TickCallback {
                override fun onTick(elapsed: Long, tickCount: Int): Boolean {
                    return if (isReady()) {
                        // Returning true ends polling, because PollingTimer reschedules only when
                        // the callback returns false.
                        if (isRunOnMain()) getHandler().post(runnable)
                        else runnable.run()
                        true
                    } else {
                        // Elapsed counts from start(). With the default 3000 ms delay and 50 ms
                        // period, about 60 ticks pass before the runnable is given up.
                        if (elapsed >= getDelay()) {
                            Logger.log(PropsStore.instance, StringDecoder.decode(ByteArray(0), 111), StringDecoder2.decode(ByteArray(0), 7))
                            true
                        } else false
                    }
                }
            }).start()
        }
    }

    fun setDelay(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    fun getDelay() = delayMillis

    private fun getHandler() = handlerLazy

    fun isRunOnMain() = runOnMain

    fun getTimer() = timer

    fun setReady(ready: Boolean) {
        // compareAndSet fails only when the value already equals the argument, so the flag ends
        // equal to ready either way.
        this.ready.compareAndSet(!ready, ready)
        if (!ready) timer.tryRelease()
    }

    fun isReady() = ready.get()

    /** The network's switch: nothing turns a network off, so each one is on. */
    fun isEnabled() = true

    fun setRunOnMain(runOnMain: Boolean) {
        this.runOnMain = runOnMain
    }
}
