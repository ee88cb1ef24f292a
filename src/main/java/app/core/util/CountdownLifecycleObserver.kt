/*
 * Runs a countdown with one-second ticks that follows the owner's lifecycle: it registers itself
 * on construction, starts on resume while not ticking, and cancels on pause or destroy. The time
 * left is kept across pauses, so a resumed countdown continues from the last tick instead of
 * restarting. Callbacks should be set before the first resume, because the timer calls whatever is
 * stored when it fires.
 */
package app.core.util

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Reusable lifecycle-aware countdown timer
class CountdownLifecycleObserver(val owner: LifecycleOwner) : DefaultLifecycleObserver {
    
    private var timer: CountDownTimer? = null
    private var isTicking = false
    private var remainingMs = DEFAULT_DURATION_MS
    private var onTick: (Int) -> Unit = {}
    private var onFinish: () -> Unit = {}
    
    companion object {
        private const val DEFAULT_DURATION_MS = 3000L
        private const val TICK_INTERVAL_MS = 1000L
    }
    
    init {
        owner.lifecycle.addObserver(this)
    }
    
    fun setCallbacks(onTick: (Int) -> Unit, onFinish: () -> Unit) {
        this.onTick = onTick
        this.onFinish = onFinish
    }
    
    private fun startCountdown() {
        // After a finish, remainingMs is 0, so later resumes start nothing.
        if (remainingMs <= 0) return
        
        timer = object : CountDownTimer(remainingMs, TICK_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                isTicking = true
                // Saving the time left here lets a resume after a pause pick up from this value,
                // e.g. 1800 ms left resumes as a 1800 ms timer.
                remainingMs = millisUntilFinished
                // Integer division truncates, so 2999 ms left is reported as 2.
                this@CountdownLifecycleObserver.onTick((millisUntilFinished / 1000).toInt())
            }
            override fun onFinish() {
                remainingMs = 0
                isTicking = false
                this@CountdownLifecycleObserver.onFinish()
            }
        }
        timer?.start()
    }
    
    fun cancelTimer() {
        timer?.cancel()
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer?.cancel()
    }
    
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        timer?.cancel()
        // Cleared so that the next onResume starts a fresh timer from remainingMs.
        isTicking = false
    }
    
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isTicking) {
            startCountdown()
        }
    }

}
