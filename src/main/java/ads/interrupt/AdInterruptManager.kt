/*
 * Keeps one lazily created, process-wide manager for ad interrupt settings, a list of predicates
 * that map a RequestBuilder to an Option, and a list of RequestState consumers. configure logs the
 * incoming settings, then overwrites them. addAdInterruptListener wraps Boolean predicates in
 * PredicateHandler so every entry yields an Option. updateState publishes a ThrottleManager
 * through LiveData from any thread. Assigning a different resultLoader can mark the settings
 * resource ready.
 */
package ads.interrupt

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.init.function.Option
import app.init.function.Transformer
import app.init.function.ValueConsumer
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestState
import ad.space.model.ResultLoader
import app.ads.settings.CacheStore
import app.ads.settings.StateHolder
import app.throttle.ThrottleManager
import app.util2.StringHelper
import app.util.text.codec.impl.StringCodec
import com.q.bdo.StringDecoder
import app.ads.core.interrupt.Resource as SettingsViewModel

/**
 * The private constructor leaves lazyInstance as the only way to create the manager.
 */
class AdInterruptManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is built once, on first access
         * from any thread.
         */
        private val lazyInstance: AdInterruptManager by lazy {
            AdInterruptManager()
        }

        @Deprecated("use platformExtension", ReplaceWith("platformExtension.toponExtension"))
        @JvmStatic
        val instance: AdInterruptManager
            get() = lazyInstance

        @JvmField
        val keyArgLabel = StringDecoder.decode(byteArrayOf(), 234)
        @JvmField
        val keyArgName = StringCodec.decode(byteArrayOf(), 87)
        @JvmField
        val keyArgValue = StringDecoder.decode(byteArrayOf(), 30)
        @JvmField
        val keyArgDefault = StringDecoder.decode(byteArrayOf(), 189)
    }

    var enabled: Boolean = false
    var debugMode: Boolean = false
    var scene: String = ""
    var timeout: Long = 5000L
    var adName = StringDecoder.decode(byteArrayOf(), 188)
    var showFormat = StringCodec.decode(byteArrayOf(), 139)
    var isActivate = true
    var checkReady = 1000 * 30L

    fun configure(
        enabled: Boolean,
        showFormat: String,
        adName: String,
        timeout: Long
    ) {
        // The log line is built from the arguments before the fields are assigned, so it shows the
        // new values and not the old ones.
        val tag = StringCodec.decode(byteArrayOf(), 147)
        val builder = StringBuilder()
        builder.append(StringCodec.decode(byteArrayOf(), 47)).append(enabled)
        StringHelper.appendEntry(byteArrayOf(), 201, builder, showFormat)
        StringHelper.appendField(byteArrayOf(), 5, builder, adName)
        PropsStore.instance.log(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 116)).append(timeout).toString()
        )
        this.timeout = timeout
        this.adName = adName
        this.showFormat = showFormat
        this.enabled = enabled
    }

    /**
     * toList returns a copy, so callers can iterate it while listeners are added or removed.
     */
    val predicates: List<Transformer<RequestBuilder, Option>>
        get() = predicateListeners.toList()

    fun removePredicateListener(listener: Transformer<RequestBuilder, Option>) {
        // Removes only the first equal entry. PredicateHandler has no equals override, so a
        // Boolean listener passed to addAdInterruptListener cannot be removed by passing that
        // listener here.
        predicateListeners -= listener
    }

    private val mutableState = MutableLiveData<ThrottleManager>()

    val state: LiveData<ThrottleManager>
        get() = mutableState

    private val predicateListeners = mutableListOf<Transformer<RequestBuilder, Option>>()

    /**
     * Returns this, so calls can be chained.
     */
    fun addPredicate(listener: Transformer<RequestBuilder, Option>): AdInterruptManager {
        predicateListeners += listener
        return this
    }

    fun addAdInterruptListener2(listener: Transformer<RequestBuilder, Option>): AdInterruptManager {
        return addPredicate(listener)
    }

    @Deprecated("use addAdInterruptListener2")
    fun addAdInterruptListener(listener: Transformer<RequestBuilder, Boolean>): AdInterruptManager {
        predicateListeners += PredicateHandler(listener)
        return this
    }

    /**
     * The list starts with one SessionInfoFormatter, which stays until removeConsumer is called
     * with it.
     */
    private var consumers: MutableList<ValueConsumer<RequestState>> = mutableListOf(SessionInfoFormatter())

    /**
     * Returns the backing list itself, not a copy, so later addConsumer and removeConsumer calls
     * show through it.
     */
    val consumerList: List<ValueConsumer<RequestState>>
        get() = consumers

    /** The consumers as RequestManager walks them. */
    fun listeners(): List<ValueConsumer<RequestState>> = consumerList

    /** The manager as RequestManager names it (`AdInterruptManager.TrackerHub.getInstance()`). */
    object TrackerHub {
        @JvmStatic
        fun getInstance(): AdInterruptManager = instance
    }

    fun addConsumer(consumer: ValueConsumer<RequestState>): AdInterruptManager {
        consumers.add(consumer)
        return this
    }

    fun removeConsumer(consumer: ValueConsumer<RequestState>) {
        consumers.remove(consumer)
    }

    /**
     * On the main thread the value is set at once. Elsewhere postValue queues it, and if several
     * posts arrive before dispatch, only the last one reaches observers.
     */
    fun updateState(state: ThrottleManager) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableState.value = state
        } else {
            mutableState.postValue(state)
        }
    }

    // Always yields an empty string.
    fun String.display(): String {
        return ""
    }

    var stringTransformer: Transformer<String, String>? = null

    var resultLoader: ResultLoader? = null
        set(value) {
            // The comparison with the old value runs before the assignment. Setting the same
            // loader twice triggers setReady only the first time, and only while isResultTrue
            // holds.
            val control = field != value
            field = value
            if (SettingsViewModel.getInstance().isResultTrue() && control) {
                SettingsViewModel.getInstance().setReady(true)
            }
        }

    val holder = StateHolder()

    val cacheStore: CacheStore
        get() = holder.loader

    // Adapts a boolean predicate to one that yields an Option.
    class PredicateHandler(val listener: Transformer<RequestBuilder, Boolean>) :
        Transformer<RequestBuilder, Option> {

        override fun apply(request: RequestBuilder): Option {
            val result = listener.apply(request)
            // For example, a listener returning true yields Option.getEnabled(), and one returning
            // false yields Option.getDisabled().
            return if (result) Option.getEnabled() else Option.getDisabled()
        }
    }
}
