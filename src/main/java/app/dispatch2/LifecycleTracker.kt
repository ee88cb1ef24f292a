/*
 * Gives an owning Task a start/stop lifecycle. start() passes the gate, consults shouldStart with
 * a running attempt count, marks STARTED, attaches the observer callback and runs onStarted then
 * onActivated. stop() releases the gate, shuts down callback and, on its first transition, marks
 * STOPPED and runs onStopped. Subclasses change this behaviour through the open hooks.
 */
package app.dispatch2

import androidx.lifecycle.LifecycleOwner
import app.ads.core.task.AtomicFlag
import app.dispatch.CallbackRegistry
import app.dispatch.toRequestParams
import app.log.TaggedLogger as Logger
import app.logging.LogTags
import app.strings.TextDecoder
import com.q.bdo.StringDecoder
import sdk.ad.base.Task
import sdk.ad.base.listener.AdLoadCallback
import sdk.ad.base.status.lifecycle.LifecycleState
import java.util.concurrent.atomic.AtomicInteger

abstract class LifecycleTracker constructor(owner: Task, name: String) {
    val owner: Task = owner
    val name: String = name
    /**
     * Changed only by start() to STARTED and by stop() to STOPPED; it stays IDLE until one of them
     * gets past the gate.
     */
    var state: LifecycleState = LifecycleState.IDLE
        private set
    /**
     * Incremented once per start() that passes the gate and never reset, so shouldStart sees 1,
     * then 2, then 3 on successive attempts.
     */
    private val attemptCounter: AtomicInteger = AtomicInteger()
    var callback: RuleException? = null
    /**
     * start() continues only when tryAcquire returns true, and stop() only when tryRelease returns
     * true; otherwise each returns with no effect.
     */
    val gate: AtomicFlag = AtomicFlag()
    private val logger: Logger = LogTags.create(
        StringDecoder.decode(byteArrayOf(), 134)
    )
    val observers: CallbackRegistry<AdLoadCallback> = CallbackRegistry()
    private val observerCallback: CallbackRegistry.Listener<AdLoadCallback> = DefaultObserverCallback()

    open fun describe(): String {
        return TextDecoder.decode(byteArrayOf(), 207) + name +
            StringDecoder.decode(byteArrayOf(), 56) + owner.toRequestParams().host + "]"
    }

    open fun addObserver(listener: AdLoadCallback) {
        observers.add(listener)
    }

    open fun currentState(): LifecycleState = state

    open fun logger(): Logger = logger

    open fun provideObserverCallback(): CallbackRegistry.Listener<AdLoadCallback> = observerCallback

    open fun getScope(): Logger.TagLogger {
        return Logger.loggerScoped(logger())
    }

    fun forEachObserver(action: Function1<AdLoadCallback, Unit>) {
        observers.getAll().forEach(action)
    }

    open fun observe(listener: AdLoadCallback, owner: LifecycleOwner?) {
        if (owner != null) {
            observers.observe(listener, owner)
        } else {
            // Without an owner the listener stays registered regardless of any lifecycle.
            observers.observeForever(listener)
        }
    }

    open fun start() {
        if (!gate.tryAcquire()) return
        // A refused attempt stops the tracker instead of starting it
        if (!shouldStart(attemptCounter.incrementAndGet())) {
            stop()
            return
        }
        // State is set before the listener is attached and the hooks run, so onStarted and
        // onActivated already read STARTED.
        state = LifecycleState.STARTED
        Logger.TagLogger.loggerLog(
            getScope(),
            "$owner" + TextDecoder.decode(byteArrayOf(), 236) +
                owner.toRequestParams().summary() + StringDecoder.decode(byteArrayOf(), 67) +
                describe() + StringDecoder.decode(byteArrayOf(), 152)
        )
        observers.attachListener(provideObserverCallback())
        onStarted()
        onActivated()
    }

    open fun stop() {
        if (!gate.tryRelease()) return
        // Runs on every stop() that passes the gate, even when the state is already STOPPED.
        callback?.shutdown()
        // A start refused by shouldStart goes straight from IDLE to STOPPED here, so onStopped
        // runs without onStarted having run.
        if (state != LifecycleState.STOPPED) {
            state = LifecycleState.STOPPED
            Logger.TagLogger.loggerLog(
                getScope(),
                "$owner" + TextDecoder.decode(byteArrayOf(), 155) +
                    owner.toRequestParams().summary() + TextDecoder.decode(byteArrayOf(), 72) +
                    describe() + TextDecoder.decode(byteArrayOf(), 22)
            )
            onStopped()
        }
    }

    open fun onStopped() {
    }

    open fun shouldStart(attempt: Int): Boolean = true

    open fun onActivated() {
    }

    open fun onStarted() {
    }

    open fun attachGate(gate: ActivityTracker) {
    }

    /**
     * Default listener returned by provideObserverCallback: it calls onDismissed on a listener
     * when the registry reports that listener active, and ignores the inactive case.
     */
    private class DefaultObserverCallback : CallbackRegistry.Listener<AdLoadCallback> {
        override fun onActive(value: AdLoadCallback) {
            value.onDismissed()
        }

        override fun onInactive(value: AdLoadCallback) {
        }
    }

    companion object {
        @JvmStatic
        fun onCleared() {
        }
    }
}
