package app.ui.loading

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.loader.AdLoader
import app.base.framework.AppContextHolder
import app.binding.app.DebugLog
import app.route.registry.TutorialStep
import app.startup.config.RequestConfig
import app.stream.state.LoadState
import kotlinx.coroutines.delay

/**
 * The scene reminder's state, shared by its pages through the host activity: the reminder shown
 * ([tutorialStep]), the page it is on, the source that its reports name and their parameters.
 */
class ItemPickerViewModel : ViewModel() {

    lateinit var tutorialStep: TutorialStep

    var step = 0
        private set

    private val reportInfo = ReportInfo()

    private val reportParams = mutableMapOf<String, String>()

    /** The settings the loading page was opened with: its four ad slots, one a step, in turn. */
    private var config: RequestConfig? = null

    /** The state of the ad that the loading page loads. */
    private val loadState = MutableLiveData<LoadState>()

    private var loaded = false

    private var loading = false

    val appLog = AppLog()

    fun tutorial(): TutorialStep = tutorialStep

    /** Keeps the page's settings; false when it was opened without any. */
    fun validate(config: RequestConfig?): Boolean {
        if (config == null) return false
        this.config = config
        return true
    }

    /** The ad slot of the current step (steps 1 to 4). */
    private fun slot(): String = config?.let {
        when (step) {
            1 -> it.tag
            2 -> it.cacheKey
            3 -> it.referer
            else -> it.userAgent
        }
    } ?: ""

    /** Whether the current step shows anything: its slot is named and the ad engine serves it. */
    fun shouldShowAd(): Boolean = slot().let { it.isNotEmpty() && AdLoader.getInstance().hasAds(it) }

    fun markLoaded() {
        loaded = true
    }

    fun resetLoading() {
        loading = false
    }

    /** Whether an ad load of an earlier step is still under way, so the page waits for its state. */
    fun isPageReady(): Boolean = loading

    fun observeState(activity: FragmentActivity, callback: (LoadState) -> Unit) {
        loadState.observe(activity) { callback(it) }
    }

    /** Loads and shows the current step's ad over the activity, handing on each state of it. */
    fun startAdLoad(shouldShow: Boolean, activity: FragmentActivity, callback: (LoadState) -> Unit) {
        val slot = slot()
        if (!shouldShow || slot.isEmpty()) return
        loading = true
        AdLoader.getInstance().loadActivityAd(slot, activity, activity) { result ->
            if (result.status == LoadState.CANCELLED || result.status == LoadState.TIMEOUT) loading = false
            loadState.postValue(result.status)
            callback(result.status)
        }
    }

    /** Once the page has loaded, starts loading the current step's ad ahead of its showing. */
    fun startLoad(activity: FragmentActivity) {
        val slot = slot()
        if (!loaded || loading || slot.isEmpty()) return
        AdLoader.getInstance().loadAdWithListener(slot) { result -> loadState.postValue(result.status) }
    }

    fun releaseState() {
        loading = false
        loadState.value = null
    }

    fun setStep(value: Int) {
        step = value
    }

    fun advance() = setStep(step + 1)

    fun reportInfo(): ReportInfo = reportInfo

    fun reportParams(): MutableMap<String, String> = reportParams

    suspend fun awaitDelay(millis: Long) = delay(millis)

    /** The loading page's log; an error is also shown to the user. */
    class AppLog {
        fun log(tag: String, message: String) = DebugLog.logI(tag, message)

        fun logError(message: String) = DebugLog.logError(message)

        fun showError(message: String) {
            DebugLog.logError(message)
            Toast.makeText(AppContextHolder.application, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Where the reminder was opened from, as the reports name it. */
    class ReportInfo(private val source: String = "") {
        fun source() = source
    }
}
