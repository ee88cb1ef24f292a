/*
 * Holds process-wide ad state in a single lazily created instance that callers reach through
 * getInstance. applyConfig is the entry point: the first time it runs it stores the config, sets
 * resultState to true and restores a saved session window, which isExpired then compares against
 * the clock offset. Changes to active reach the optional listener and the stream that
 * observeLoading reads, while liveData mirrors resultState on the coroutine scope. That scope and
 * setReady are handed to a MainScopeProvider that getOrCreate builds on first use.
 */
package app.ads.core.interrupt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.core.InitRegistry
import app.init.function.ValueConsumer
import app.http.params.AppInfo
import app.device.props.PropsStore
import app.session.timer.clock.ClockOffsetStore
import app.session.timer.clock.SessionTimer
import app.event.TrackerHub
import app.config.error.LazyValue
import app.ads.core.task.CacheState
import app.db.DelegatingStore
import ads.interrupt.EmptyConfig
import ads.interrupt.MainScopeProvider
import ads.interrupt.ScopeHost
import app.common.text.codec.impl.StringCodec
import com.q.bdo.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class Resource private constructor() : LazyValue<ScopeHost>(), ScopeHost {

    var mode: Int = 0

    private var listener: ValueConsumer<Boolean>? = null

    var enabled: Boolean = false

    /**
     * A positive value also writes a log entry with the value appended; zero or negative values
     * are stored without logging.
     */
    var sessionTime: Long = 0
        set(value) {
            field = value
            if (value > 0) {
                PropsStore.AdLogLevel.logAt(
                    StringCodec.decode(byteArrayOf(), 195),
                    StringDecoder.decode(byteArrayOf(), 195) + value
                )
            }
        }

    var config: AppInfo = EmptyConfig()

    private val stateDiagramFlow: CacheState<Boolean> = CacheState(false)

    /**
     * Order matters: the listener sees the new value before it is pushed to stateDiagramFlow,
     * which feeds observeLoading.
     */
    var active: Boolean = true
        set(value) {
            field = value
            listener?.accept(value)
            stateDiagramFlow.put(value)
        }

    /**
     * Built on the first read of liveData. From then on a coroutine copies each loading emission
     * of resultState into the LiveData, and any failure ends the copying quietly, leaving the last
     * value in place.
     */
    private val liveDataLazy = lazy {
        val mutable = MutableLiveData(false)
        scope.launch {
            try {
                resultState.flows().loadingFlow().collect {
                    mutable.value = it
                }
            } catch (_: Throwable) {
            }
        }
        mutable
    }
    val liveData: LiveData<Boolean> get() = liveDataLazy.value

    val resultState = CacheState<Boolean>(false)

    /** The debug switch, in the form the SDK inits read it. */
    fun isActive(): Boolean = active

    /**
     * Falls back to false when latest() or its getOrNull() yields null.
     */
    fun isResultTrue(): Boolean = resultState.latest()?.getOrNull() ?: false

    var retryLimit: Int = 1
    var interval: Int = 1
    var delayMillis: Long = 1000L

    var cachedName: String = ""
        set(value) {
            // Tracking runs before the field changes, on every assignment, including those made
            // through setUserName.
            TrackerHub.instance.track(value, null)
            field = value
        }

    var label: String = ""
    var text: String = StringDecoder.decode(byteArrayOf(), 138)

    fun applyConfig(newConfig: AppInfo) {
        // Once resultState holds true, later calls return here, so only the first config takes
        // effect.
        if (isResultTrue()) return
        PropsStore.AdLogLevel.log(
            StringDecoder.decode(byteArrayOf(), 83),
            StringCodec.decode(byteArrayOf(), 14)
        )
        config = newConfig
        SessionTimer.instance.ensurePrimary()
        resultState.put(true)
        setReady(false)
        // A window already set in memory wins. Otherwise a saved value above zero is restored, and
        // a failed read is logged without stopping the method.
        if (sessionTime == 0L) {
            try {
                val saved = DelegatingStore.getInstance().getLong(StringDecoder.decode(byteArrayOf(), 46), 0L)
                if (saved > 0L) sessionTime = saved
            } catch (e: Exception) {
                PropsStore.AdLogLevel.warn(
                    StringCodec.decode(byteArrayOf(), 134),
                    StringDecoder.decode(byteArrayOf(), 215),
                    e
                )
            }
        }
        PropsStore.AdLogLevel.log(
            StringCodec.decode(byteArrayOf(), 24),
            StringDecoder.decode(byteArrayOf(), 159)
        )
    }

    fun observeResult(): Flow<Boolean> = resultState.flows().resultFlow()
    fun observeLoading(): Flow<Boolean> = stateDiagramFlow.flows().loadingFlow()

    // Emits the first value set after the initial placeholder, then completes.
    fun observeOnce(): Flow<Boolean> = stateFlow.filter { it !is Unit }.take(1).map { it as Boolean }

    /**
     * Starts as Unit so that observeOnce can tell signalReady has not run yet.
     */
    private val stateFlow = MutableStateFlow<Any>(Unit)

    // Compares elapsed time against sessionTime in minutes, or 24 hours when no window is set.
    fun isExpired(): Boolean {
        val now = ClockOffsetStore.elapsedSinceSync()
        // Values of 0 or 1 count as unset. For example, a sessionTime of 30 gives 1,800,000 ms,
        // while a sessionTime of 1 gives 86,400,000 ms.
        val timeWindow = sessionTime.takeIf { it > 1 }
        val threshold = if (timeWindow != null) {
            TimeUnit.MINUTES.toMillis(timeWindow)
        } else {
            TimeUnit.HOURS.toMillis(24L)
        }
        return now >= threshold
    }

    @Deprecated("debugFlow")
    fun swapListener(newListener: ValueConsumer<Boolean>): ValueConsumer<Boolean>? {
        val old = listener
        listener = newListener
        return old
    }

    @Deprecated("debugFlow")
    fun getListener(): ValueConsumer<Boolean>? = listener

    var level: Int = 1
        set(value) {
            // Out-of-range values are dropped: setting 5 keeps the previous level.
            if (value in 0..2) field = value
        }

    /**
     * Both the scope and setReady go through instance, so whichever is called first creates the
     * MainScopeProvider.
     */
    override fun getScope(): CoroutineScope = instance.scope

    private val instance: ScopeHost
        get() = getOrCreate()

    override fun create(): ScopeHost = MainScopeProvider()

    override fun setReady(z: Boolean) {
        instance.setReady(z)
    }

    fun getDisplayName(): String = getCachedNameOrDefault()

    fun getCachedNameOrDefault(): String {
        return if (cachedName.isEmpty()) StringCodec.decode(byteArrayOf(), 163) else cachedName
    }

    fun saveSessionTime(l: Long) {
        sessionTime = l
        // Memory keeps the raw value while storage is clamped: saving -5 leaves sessionTime at -5
        // but persists 0, which applyConfig would not restore.
        DelegatingStore.getInstance().putLong(StringDecoder.decode(byteArrayOf(), 46), l.coerceAtLeast(0L))
    }

    fun setUserName(s: String) {
        cachedName = s
    }

    fun setLevelFromBoolean(z: Boolean) {
        if (z) level = 1 else level = 0
    }

    fun signalReady() {
        stateFlow.value = true
    }

    fun logDiagnostics() {
        InitRegistry.getInstance()
            .getEntries()
            .also { entries ->
                PropsStore.AdLogLevel.logAt(
                    StringCodec.decode(byteArrayOf(), 228),
                    StringCodec.decode(byteArrayOf(), 27)
                )
                // Each entry becomes one log line between the header and footer lines.
                for (entry in entries) {
                    PropsStore.AdLogLevel.logAt(
                        StringCodec.decode(byteArrayOf(), 212),
                        "[${entry.key}${StringDecoder.decode(byteArrayOf(), 143)}${entry.value})"
                    )
                }
                PropsStore.AdLogLevel.logAt(
                    StringCodec.decode(byteArrayOf(), 38),
                    StringCodec.decode(byteArrayOf(), 138)
                )
            }
    }

    companion object {
        /**
         * Created on the first getInstance call; lazy's default synchronized mode makes concurrent
         * first calls share one instance.
         */
        private val instanceLazy = lazy { Resource() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 11)

        fun getInstance(): Resource = instanceLazy.value
    }
}
