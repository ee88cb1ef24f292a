package ad.banner.view

import app.http.params.AdState
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.ui.host.ViewHost
import sdk.ad.base.listener.AdEventCallback
import sdk.ad.base.listener.AdInstance
import sdk.ad.base.listener.AdLoadCallback

/**
 * One ad of one source for the unit that [RequestParams] names: the base of the network adapters
 * (NativeAdBase, InterstitialAdBase, RewardAdBase, AdContainerPresenter). [load] hands the unit's
 * code to the adapter's [startWithCode], which answers through [onLoaded] or [onFailed]; [request]
 * shows the loaded ad through the adapter's [doRequest], which reports the show through
 * [onExposure], [onAdClick], [onAdClose], [onReward2] or [onError2].
 */
abstract class AdSession(private val params: RequestParams) : AdInstance {
    private var loadCallback: AdLoadCallback? = null
    private var eventCallback: AdEventCallback? = null
    private var adState = AdState.IDLE
    private val extras = HashMap<String, Any>()

    /** When the ad was asked for, loaded, shown, clicked and closed (the ad event reports read it). */
    internal val tracker = AdTimestamps()

    /** Whether the ad has been shown (exposed) already. */
    val isShown: Boolean get() = adState == AdState.SHOWN || adState == AdState.CLOSED

    abstract fun getRequest(): RequestParams

    /** Loads the ad of the network's unit [code]. */
    abstract fun startWithCode(code: String, bundle: TypedBundle?): Boolean

    /** Shows the loaded ad in [host]. */
    abstract fun doRequest(builder: RequestBuilder, bundle: TypedBundle?, host: ViewHost): Boolean

    /** Frees the network's ad. */
    open fun onRelease() {}

    override fun load(data: TypedBundle?, callback: AdLoadCallback): Boolean {
        loadCallback = callback
        adState = AdState.LOADING
        val now = tracker.currentTimeMillis()
        tracker.setRequestTime(now)
        tracker.setLoadAdStartTime(now)
        tracker.setAdSource(params.sourceName)
        tracker.setAdUnitId(params.code)
        return startWithCode(params.code, data)
    }

    override fun request(container: RequestBuilder, data: TypedBundle?, viewHost: ViewHost, callback: AdEventCallback): Boolean {
        eventCallback = callback
        return doRequest(container, data, viewHost)
    }

    fun onLoaded() {
        adState = AdState.LOADED
        tracker.setLoadAdCompleteTime(tracker.currentTimeMillis())
        loadCallback?.onLoaded(this)
    }

    fun onFailed(code: Int, message: String) {
        adState = AdState.FAILED
        tracker.setErrorCode(code)
        loadCallback?.onFailed(code, message)
    }

    fun onExposure() {
        adState = AdState.SHOWN
        tracker.setShowTime(tracker.currentTimeMillis())
        eventCallback?.onExposure()
    }

    fun onAdClick() {
        tracker.setClickTime(tracker.currentTimeMillis())
        eventCallback?.onAdClick()
    }

    fun onAdClose() {
        adState = AdState.CLOSED
        tracker.setDismissTime(tracker.currentTimeMillis())
        eventCallback?.onAdClose()
        loadCallback?.onDismissed()
    }

    fun onReward2() {
        eventCallback?.onReward2()
    }

    fun onVideoComplete2() {
        eventCallback?.onVideoComplete2()
    }

    fun onError2(code: Int, message: String) {
        tracker.setErrorCode(code)
        eventCallback?.onError2(code, message)
    }

    fun onShowFailed(code: Int, message: String) = onError2(code, message)

    // The names some adapters give the same reports.
    fun notifyLoaded() = onLoaded()

    fun notifyLoadFailed(code: Int, message: String) = onFailed(code, message)

    fun notifyShowError(code: Int, message: String) = onShowFailed(code, message)

    fun notifyExposed() = onExposure()

    fun onAdLoaded() = onLoaded()

    fun onAdLoadFailed(code: Int, message: String) = onFailed(code, message)

    fun onAdRenderFailed(code: Int, message: String) = onShowFailed(code, message)

    fun onAdExposure() = onExposure()

    fun onAdLoadError(code: Int, message: String) = onFailed(code, message)

    fun onLoadFailed(code: Int, message: String) = onFailed(code, message)

    fun onAdFailed(code: Int, message: String) = onFailed(code, message)

    fun onLoaded(ad: AdInstance) = onLoaded()

    fun onAdShown() = onExposure()

    fun onShown() = onExposure()

    fun onShow() = onExposure()

    fun onPresent() = onExposure()

    fun onReward() = onReward2()

    fun onAdError(code: Int, message: String) = onShowFailed(code, message)

    fun onError(code: Int, message: String) = onShowFailed(code, message)

    fun onShowError(code: Int, message: String) = onShowFailed(code, message)

    fun onPlayStart() = onExposure()

    fun onVideoStart() = onExposure()

    fun onLoaded2(ad: AdInstance) = onLoaded()

    fun routeAdError(code: Int, message: String) = onShowFailed(code, message)

    fun fail(message: String) = onFailed(-1, message)

    fun onPlayError(code: Int, message: String) = onShowFailed(code, message)

    fun reportShowFailure(message: String) = onShowFailed(-1, message)

    fun onRewardVerified() = onReward2()

    fun putExtra(key: String, value: Any) = put(key, value)

    fun appendField(key: String, value: Any) = put(key, value)

    /** Whether the ad has loaded (it may have been shown since). */
    fun isLoaded(): Boolean = adState != AdState.IDLE && adState != AdState.LOADING && adState != AdState.FAILED

    /** The ad's view is rendered (GDT's interstitials report no other load): the ad is ready. */
    fun onRendered() = onLoaded()

    override fun getAid(): String = params.aid

    override fun getSlotId(): String = params.host

    override fun getCode(): String = params.code

    override fun getRawType(): String = params.getTypeName()

    override fun getPriority(): Int = params.getPriority()

    override fun getTimeout(): Int = 0

    override fun getRegion(): String = params.sourceName

    override fun getExtras(): Map<String, Any> = extras

    override fun getState(): AdState = adState

    override fun getStatus(): Int = adState.ordinal

    override fun destroy() {
        adState = AdState.RELEASED
        loadCallback = null
        eventCallback = null
        onRelease()
    }

    override fun recycle() = destroy()

    override fun show() {}

    override fun getAppName(): Pair<String, String> = Pair(params.sourceName, params.code)

    override fun getSdkVersion(): Boolean = false

    override fun put(key: String, value: Any) {
        extras[key] = value
    }

    override fun validate(params: MutableMap<String, Any>): Boolean = getRequest().validate(params)
}
