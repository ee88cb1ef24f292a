package app.lottie.playback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.binding.device.launchIgnoringErrors
import app.binding.viewmodel.BaseViewModel
import app.cache.gate.CacheGate
import app.cache.gate.DialogLauncher
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.core.util.TimerLogger
import app.download.model.Callback
import app.download.model.LoadStateMonitor
import app.download.model.TripleConsumer
import app.geometry.HandlerRegistry
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.ParcelItem as PlaybackConfig
import app.model2.PlaybackMode
import app.model2.Section
import app.prefs3.EventReporter
import app.refresh.cooldown.PrioritySelector
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.support.strings.StringTable
import app.text.builder.DecodedAppender
import app.text.codec.StringCodec
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.strings.decoder.StringDecoder
import kotlinx.coroutines.delay

class PlaybackViewModel : BaseViewModel() {
    lateinit var currentState: StoragePrompt
        private set
    lateinit var config: PlaybackConfig
    @get:JvmName("sourceKeyValue") @set:JvmName("sourceKeyValue")
    var sourceKey = StringCodec.decode(byteArrayOf(), 92)
    val itemsLiveData:MutableLiveData<Section?> = MutableLiveData()
    private val defaultResultLiveData:MutableLiveData<Boolean> = MutableLiveData()
    var resultLiveData:MutableLiveData<Boolean> =
        defaultResultLiveData
    var mode: PlaybackMode =
        PlaybackMode.IDLE

    val currentItem:Section? get() = currentState.getExtraConfig()
    val currentConfig:DownloadItem get() = currentState.config
    fun getSourceKey() = sourceKey

    fun setSourceKey(value: String) {
        sourceKey = value
    }

    /**
     * Shows the dialog for the configuration's prompt key, if one is set.
     */
    fun showMessage(){
        val prompt = config.title
        if (!prompt.isNullOrEmpty()){
            DialogLauncher.show(prompt)
        }
    }

    /**
     * Returns the prompt ids listed in the current configuration, or null.
     */
    fun getIndexList(): List<Int>? {
        return getConfigValue().tags
    }

    /**
     * Returns the current configuration.
     */
    fun getConfigValue(): PlaybackConfig {
        return config
    }

    /**
     * Switches to [PlaybackMode.UPDATING] and asks [CacheGate] to update its cache.
     *
     * @param callback receives the result of the update
     */
    fun loadCatalog(callback: Callback<app.page.state.Resource<LoadRequest>>? = null) {
        mode = PlaybackMode.UPDATING
        val link = StringDecoder.decode(byteArrayOf(), 32)
        CacheGate.updateCache(link, callback)
    }

    /**
     * Requests the configuration's prompt key; without one the callback is completed at once.
     *
     * @param callback called with true once the request is done
     */
    fun checkAndLoad(url: Context, callback: Callback<Boolean>) {
        val prompt = config.title
        if (!prompt.isNullOrEmpty()) {
            loadRemote(url, prompt, callback)
        } else {
            TimerLogger.logError(StringCodec.decode(byteArrayOf(), 43), StringCodec.decode(byteArrayOf(), 172))
            callback.accept(true)
        }
    }

    /**
     * Preloads the configuration's source link and then its link key, each if set.
     */
    fun openSource() {
        showSourceToast()
        val link = config.url
        if (!link.isNullOrEmpty()) {
            CacheGate.updateCache(link)
        }
    }


    /**
     * Runs the steps of the given section one after another.
     *
     * Each step is marked running (2) and then done (3), the section is republished after every change,
     * and [statusCallback] gets the step count and the finished step's index. The last step is held until
     * at least 3 seconds have passed since the start. Without steps it waits 2 seconds and reports (0, 0).
     */
    fun startPlayback(
        section: Section?,
        statusCallback: TripleConsumer<Int, Int, Boolean>
    ) {
        launchIgnoringErrors {
            val items = section?.items
            if (items.isNullOrEmpty()) {
                delay(2000L)
                statusCallback.accept(0, 0, true)
                return@launchIgnoringErrors
            }
            run {
                val catalogSize: Int = items!!.size
                val catalogRunStartTime = System.currentTimeMillis()
                val catalogLaps = catalogSize - 1
                if (catalogLaps < 0) return@launchIgnoringErrors
                for (catalogRunIterationNumber in 0..catalogLaps) {
                    val step = items[catalogRunIterationNumber]
                    step.state = 2
                    itemsLiveData.value = section
                    step.block()
                    if (catalogRunIterationNumber == catalogSize - 1) {
                        val actualRunDuration = System.currentTimeMillis() - catalogRunStartTime
                        if (actualRunDuration < 3000L) delay(3000L - actualRunDuration)
                    }
                    step.state = 3
                    itemsLiveData.value = section
                    statusCallback.accept(catalogSize, catalogRunIterationNumber, true)
                }
            }
        }
    }

    private fun showSourceToast(){
        val source = getConfigValue().label
        if (source != null) {
            CacheGate.updateCache(source)
        }
    }

    /**
     * Applies the given configuration.
     *
     * @param item The configuration to apply.
     *
     * Looks up the prompt for the configuration's id and publishes its section. If the item is null or no
     * prompt is found, an error is logged and [layoutRes] is set to true.
     */
    fun applyConfig(item: PlaybackConfig?) {
        var applied = false
        if (item == null) TimerLogger.logError(StringCodec.decode(byteArrayOf(), 140), StringCodec.decode(byteArrayOf(), 199))
        else {
            applied = true
            config = item
            val s = ConsentManager.getInstance().findPrompt(item.version)

            if (s != null) {
                currentState = s
                s.getExtraConfig()?.let { itemsLiveData.value = it }
            } else {
                TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 150), StringCodec.decode(byteArrayOf(), 166) + item.version + "]")
                applied = false
            }
        }
        if (!applied) {
            layoutRes.value = true
        }
    }


    fun loadAndPlay(context: Context?, callback: Callback<Boolean>? = null) {
        if (context == null) {
            TimerLogger.logError(
                StringCodec.decode(
                    byteArrayOf(),
                    41
                ), StringDecoder.decode(byteArrayOf(), 255)
            )
            callback?.accept(false)
            return
        }
        mode = PlaybackMode.REQUESTING

        CacheGate.requestNamed(
            context,
            StringDecoder.decode(byteArrayOf(), 74),
            false
        ) { resourceState ->
            handleResult(callback , resourceState)
        }
    }

    /**
     * Requests the named entry and reports the load states.
     *
     * The callback gets true once the request has completed or failed.
     */
    private fun loadRemote(title: Context, s: String, callback: Callback<Boolean>) {
        TimerLogger.logError(StringCodec.decode(byteArrayOf(), 227), StringTable.decryptString50() + StringDecoder.decode(byteArrayOf(), 81) + s)
        CacheGate.requestNamed(title, s, false) { resourceState ->
            LoadStateMonitor.onState(resourceState)
            val tag = StringCodec.decode(byteArrayOf(), 206)
            val builder = StringBuilder()
            builder.append(StringTable.decryptString50())
            DecodedAppender.appendDecoded(byteArrayOf(), 181, builder, s)
            TimerLogger.logError(tag, builder.append(StringDecoder.decode(byteArrayOf(), 226)).append(resourceState).toString())
            when (resourceState) {
                LoadState.STARTED -> EventReporter.sendPairEventA(getSourceKey(), currentState.config.url)
                LoadState.COMPLETED -> {
                    EventReporter.sendSingleParamEventA(currentState.config.url)
                    callback.accept(true)
                }
                LoadState.FAILED -> {
                    callback.accept(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles a load state of the request started by [loadAndPlay].
     *
     * @param callback  Called with true once the request has completed or failed.
     * @param resourceState  The reported load state.
     */
    private fun handleResult(
        callback: Callback<Boolean>?,
        resourceState: LoadState?
    ) {
        when (resourceState) {
            LoadState.STARTED -> {
                EventReporter.sendSimpleEventK()
            }
            LoadState.COMPLETED -> {
                mode = PlaybackMode.FINISHED
                EventReporter.sendSimpleEventM()
                callback?.accept(true)
            }
            LoadState.FAILED -> {
                mode = PlaybackMode.FINISHED
                callback?.accept(true)
            }
            else -> {}
        }
    }

    /**
     * Requests the configuration's link key; without one the callback is completed at once.
     *
     * @param callback called with true once the request is done
     */
    fun loadOnline(url: Context, callback: Callback<Boolean>) {
        val link = config.url
        if (!link.isNullOrEmpty()) {
            loadRemote(url, link, callback)
        } else {
            TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 228), StringCodec.decode(byteArrayOf(), 7))
            callback.accept(true)
        }
    }

    /**
     * Returns the prompts for the configured ids, skipping ids without a prompt.
     *
     * @return The prompts, or null if no ids are configured.
     */
    fun getItemList(): List<StoragePrompt>? {
        return getIndexList()?.let {
            if (it.isNotEmpty()) it
            else null
        }?.mapNotNull{
            ConsentManager.getInstance().findPrompt(it)
        }
    }

    /**
     * The layer configuration of the current prompt.
     */
    public val tertiaryConfig: LayerConfig?
        get() {
            return currentState.getTertiaryConfig()
        }

    /**
     * Plays the animation of [rangeConfig] once between the frames of its first range.
     *
     * The action gets true when the animation ends or is cancelled, or at once if the animation
     * or its range is missing. [frameRange] is not used.
     */
    fun playLottie(
        lottieAnimationView: LottieAnimationView,
        rangeConfig: LayerConfig?,
        frameRange: IntPair?,
        action: Callback<Boolean>
    ) {
        val transition = rangeConfig?.count
        if (transition == null) {
            action.accept(true)
            TimerLogger.logError(
                StringCodec.decode(
                    byteArrayOf(), 100
                ), StringDecoder.decode(
                    byteArrayOf(), 227
                )
            )
            return
        }
        lottieAnimationView.setAnimation(transition)
        val range = rangeConfig.first
        if (range == null) {
            action.accept(true)
            TimerLogger.logError(
                StringDecoder.decode(
                    byteArrayOf(), 224
                ), StringDecoder.decode(
                    byteArrayOf(), 138
                )
            )
            return
        }
        lottieAnimationView.setAnimation(transition)
        lottieAnimationView.setMinAndMaxFrame(range.first, range.second)
        lottieAnimationView.speed = 1f
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.repeatMode = LottieDrawable.RESTART
        lottieAnimationView.addAnimatorListener(AnimationDoneListener(lottieAnimationView, action))
        lottieAnimationView.playAnimation()
    }

    /**
     * Plays the current layer configuration once with [playLottie].
     *
     * @param lottieAnimationView The Lottie animation view to play on.
     * @param action Called with true when the animation is over.
     */
    fun playFromCurrentSettings(
        lottieAnimationView: LottieAnimationView,
        action: Callback<Boolean>
    ) {
        val frameRange = tertiaryConfig
        val config = frameRange
        playLottie(lottieAnimationView, config, config?.first, action)
    }

    /**
     * Stops repeating the animation and calls the action with true once it ends or is cancelled,
     * removing all animator listeners of the view.
     */
    fun attachStopListener(
        lottieAnimationView: LottieAnimationView,
        action: Callback<Boolean>
    ) {
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.addAnimatorListener(AnimationStopListener(lottieAnimationView, action))
    }

    /**
     * Loops the given animation between the frames of the given range.
     *
     * @param lottieAnimationView The lottie animation view to play the animation on.
     * @param transition The animation resource.
     * @param frameRange The first and last frame to play.
     * @param action Called with true at once if the animation or the range is missing.
     */
    fun playSegment(
        lottieAnimationView: LottieAnimationView,
        transition: Int?,
        frameRange: IntPair?,
        action: Callback<Boolean>
    ) {
        if (transition == null) {
            action.accept(true)
            TimerLogger.logError(
                StringDecoder.decode(
                    byteArrayOf(), 147
                ), StringCodec.decode(
                    byteArrayOf(), 160
                )
            )
            return
        }
        if (frameRange == null) {
            action.accept(true)
            TimerLogger.logError(
                StringCodec.decode(
                    byteArrayOf(), 175
                ), StringCodec.decode(
                    byteArrayOf(), 28
                )
            )
            return
        }
        lottieAnimationView.setAnimation(transition)
        lottieAnimationView.setMinAndMaxFrame(frameRange.first, frameRange.second)
        lottieAnimationView.speed = 1f
        lottieAnimationView.repeatCount = -1
        lottieAnimationView.repeatMode = LottieDrawable.RESTART
        lottieAnimationView.playAnimation()
    }

    /**
     * Loops the current layer configuration's animation over its second range.
     *
     * @param lottieAnimationView The animation view to play the animation on.
     * @param action Called with true at once if the animation or the range is missing.
     *
     * @see tertiaryConfig
     * @see playSegment
     */
    fun playWithCurrentSettings(
        lottieAnimationView: LottieAnimationView,
        action: Callback<Boolean>
    ) {
        playSegment(
            lottieAnimationView,
            tertiaryConfig?.count,
            tertiaryConfig?.second,
            action
        )
    }

    /**
     * Runs the current item's onComplete hook, if any, and then plays the current layer configuration once.
     *
     * @param lottieAnimationView The animation view to play.
     * @param action The callback to run after the animation has finished.
     */
    fun playWithOnComplete(
        lottieAnimationView: LottieAnimationView,
        action: Callback<Boolean>
    ) {
        val tripleConfig = tertiaryConfig
        currentState.config.onComplete?.invoke()
        playLottie(
            lottieAnimationView,
            tripleConfig,
            tripleConfig?.third,
            action
        )
    }

    /**
     * Runs the steps of the current item's section.
     *
     * @see startPlayback
     */
    fun startLoop(statusCallback: TripleConsumer<Int, Int, Boolean>) {
        startPlayback(currentItem, statusCallback)
    }

    /**
     * Returns the handler registered under index 0.
     */
    fun getDefaultConfig(): PrioritySelector? {
        return HandlerRegistry.getInstance().getHandler(0) as PrioritySelector?
    }
    private class AnimationDoneListener(private val view: LottieAnimationView, private val callback: Callback<Boolean>) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }
    private class AnimationStopListener(private val view: LottieAnimationView, private val callback: Callback<Boolean>) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 44)
        const val MIN_LOOP_MS = 3000L
    }
}
