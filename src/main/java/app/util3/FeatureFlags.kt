/*
 * Runs a vibration tied to a countdown timer and drives both through a small state machine. Each
 * advanceState call assigns the next mode, and the observable mode property copies it into state.
 * That observer then starts, pauses or resumes the vibration and timer. While running, the timer
 * reports a progress percentage through onProgress, carrying over the percentage reached before a
 * pause. Timer completion and a pause of the lifecycle owner both end in reset, which clears the
 * counters and cancels the timer and the vibrator.
 */
package app.util3

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log2.Logger
import app.strings.StringDecoder
import kotlin.properties.Delegates

class FeatureFlags(context: Context) : DefaultLifecycleObserver {


    private val vibrator = context.getSystemService(StringDecoder.decode(byteArrayOf(), 36)) as Vibrator

    // timer
    private var timer: CountDownTimer? = null
    /**
     * Holds the remaining milliseconds from the latest tick, not the time elapsed; a resume uses
     * it as the new timer duration.
     */
    private var elapsedTime = 0L
    private var percent = 0
    private var tickCount = 0
    /**
     * Holds the percentage reached before the last pause, added on top of the tick-based
     * percentage after a resume.
     */
    private var offsetPercent = 0

    /**
     * Callbacks start as no-op objects so they can be invoked without null checks until
     * setCallbacks replaces them.
     */
    private var onStartAction: () -> Unit = NoOpStartAction
    private var onProgress: (Int) -> Unit = NoOpProgressListener
    private var onFinish: () -> Unit = NoOpFinishAction
    private var onCancel: () -> Unit = NoOpCancelAction
    private var onComplete: () -> Unit = NoOpPauseAction

    private var durationMs = DEFAULT_DURATION_MS

    private object NoOpStartAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpProgressListener : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    private object NoOpFinishAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpCancelAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpPauseAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpIntervalListener : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    // vibration control
    private fun vibratePattern(
        pattern: LongArray = longArrayOf(0L, 100L),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0
    ) {
        // VibrationEffect requires API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat))
        } else {
            vibrator.vibrate(longArrayOf(0L, 1000L), repeat)
        }
    }

    private fun startVibration(pattern: LongArray = longArrayOf(0L, 1000L),
                               amplitudes: IntArray = intArrayOf(255, 255),
                               repeat: Int = 0) {
        // Cancelling first sets timer to null, which startTimer needs before it will build a new
        // timer, and it also stops any running vibration.
        cancelTimers()

        startTimer()

        onStartAction()

        vibratePattern(pattern, amplitudes, repeat)
    }

    /**
     * current state
     */
    private var state = -1

    /**
     * Calls onCancel only when the argument is false; the timer's finish path passes true, so a
     * completed run reports onFinish without onCancel.
     */
    private fun reset(withCancelAction: Boolean = false) {

        state = MODE_STOPPED

        durationMs = DEFAULT_DURATION_MS
        elapsedTime = 0
        percent = 0
        tickCount = 0
        offsetPercent = 0

        cancelTimers()

        if (!withCancelAction) {
            onCancel()
        }
    }

    private fun startTimer() {
        if (timer == null) {
            timer = object : CountDownTimer(durationMs, TICK_INTERVAL_MS) {
                override fun onTick(millisUntilFinished: Long) {

                    // count ticks and remember the remaining time
                    tickCount++
                    elapsedTime = millisUntilFinished
                    // This works out to about tickCount, so with 20000 ms and 200 ms ticks a run
                    // counts up toward 100.
                    percent = ((tickCount.toFloat() / MAX_PERCENT.toFloat() * MAX_PERCENT).toInt())
                    // After a resume the offset is added and capped: paused at 40, ten ticks later
                    // gives 50, and the result never exceeds 100.
                    if (mode == MODE_PULSE) {
                        val withOffset = percent + offsetPercent
                        percent = if (withOffset <= MAX_PERCENT) withOffset else MAX_PERCENT
                    }
                    Logger.logD(StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 193) + mode + StringDecoder.decode(byteArrayOf(), 193) + percent)
                    onProgress(percent)
                }

                override fun onFinish() {
                    // The qualified call reaches the outer callback property rather than this
                    // overriding method.
                    this@FeatureFlags.onFinish()
                    reset(true)
                }
            }.start()
        }
    }

    private fun cancelTimers() {

        vibrator.cancel()

        timer?.cancel()
        timer = null
    }

    /**
     * Cycles NONE or STOPPED to OFF, OFF to ON, ON to PULSE and PULSE back to ON; each assignment
     * runs the mode observer.
     */
    fun advanceState() {
        when (state) {
            MODE_NONE,
            MODE_STOPPED -> { mode = MODE_OFF } // start
            MODE_OFF  -> { mode = MODE_ON } // pause
            MODE_ON   -> { mode = MODE_PULSE } // resume
            MODE_PULSE-> { mode = MODE_ON } // pause again
            else -> { }
        }
    }

    /**
     * Sets the callbacks for start, progress, timer finish, pause and stop.
     */
    fun setCallbacks(onStart: () -> Unit,
                     onProgress: (Int) -> Unit = NoOpIntervalListener,
                     onFinish: () -> Unit = NoOpResetAction,
                     onComplete: () -> Unit = NoOpCompleteAction,
                     onCancel: () -> Unit = NoOpDefaultAction) {
        this.onStartAction = onStart
        this.onProgress = onProgress
        this.onFinish = onFinish
        this.onComplete = onComplete
        this.onCancel = onCancel
    }

    fun startDefaultVibration() {
        // A repeat of -1 plays the 100 ms pulse once, whereas the repeat of 0 used by
        // startVibration loops until cancelTimers stops the vibrator.
        vibratePattern(repeat = -1)
    }

    private object NoOpResetAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpCompleteAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpDefaultAction : () -> Unit {
        override fun invoke() {}
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Called without an argument, so onCancel fires when the owner pauses.
        reset()
    }

    /**
     * The observer runs after every assignment, even of the same value, but not for the initial
     * MODE_NONE.
     */
    private var mode: Int by Delegates.observable(MODE_NONE) { _, _, newValue ->
        state = newValue

        when (state) {
            MODE_OFF    -> startVibration()
            MODE_ON     -> {
                cancelTimers()
                offsetPercent = percent
                onComplete()
            }
            MODE_PULSE  -> {
                // Resumes with only the remaining time and restarts tick counting, so progress
                // continues upward from offsetPercent.
                durationMs = elapsedTime
                tickCount = 0
                startVibration()
            }
            MODE_STOPPED-> reset()
        }
    }

    companion object {
        // consts
        private const val DEFAULT_DURATION_MS = 20000L
        private const val MAX_PERCENT = 100
        private const val TICK_INTERVAL_MS = 200L

        private val DEBUG_TAG = StringDecoder.decode(byteArrayOf(), 134)

        // state/mode control
        const val MODE_NONE = -1
        const val MODE_OFF = 0
        const val MODE_ON = 1
        const val MODE_PULSE = 2
        const val MODE_STOPPED = 3
    }
}
