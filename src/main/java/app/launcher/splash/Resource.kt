/*
 * Calls a start callback once, on the first session profile update or when a fallback timer ends,
 * whichever comes first. start stores the callback, observes profile data for the activity's
 * lifecycle, and launches a coroutine that waits getDelayMillis before forcing the hand-off.
 * applyStart logs, stores the current time in settings, calls and clears the callback, then
 * cancels the timer.
 */
package app.launcher.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.framework.AppContextHolder
import app.binding.util.NetworkUtils
import app.download.model.Callback
import app.process.LogHelper
import app.session.monitor.SessionManager
import app.storage.settings.SettingsStore
import app.strings.append.StringAppender
import app.strings.decode.TextDecoder
import com.guard.codec.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Resource private constructor() {

    private var job: Job? = null
    private var pendingCallback: Callback<Boolean>? = null

    // Hands control on: notifies the pending callback once and stops the fallback timer.
    private fun applyStart(reason: String, immediate: Boolean = false): Boolean {
        val tag = TextDecoder.decode(byteArrayOf(), 98)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 14, builder, reason)
        LogHelper.logWarning(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 239)).append(immediate).toString()
        )
        SettingsStore.instance.setLongPrefF(System.currentTimeMillis())
        pendingCallback?.accept(true)
        // Clearing it means a later profile update or the timer's end finds no callback, though
        // each such call still logs and stores the time.
        pendingCallback = null
        job?.cancel()
        job = null
        return true
    }

    fun start(activity: FragmentActivity, callback: Callback<Boolean>) {
        pendingCallback = callback
        SessionManager.getInstance().profileData.observe(activity) {
            applyStart(StringDecoder.decode(byteArrayOf(), 72))
        }
        job = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 146),
                TextDecoder.decode(byteArrayOf(), 196) + delayMs
            )
            delay(delayMs)
            applyStart(TextDecoder.decode(byteArrayOf(), 2), true)
        }
    }

    /**
     * With a network the timer waits 5000 ms for profile data; offline it is 0, so the coroutine
     * hands off at once.
     */
    fun getDelayMillis(): Long {
        return if (NetworkUtils.isNetworkAvailable(AppContextHolder.application)) {
            5000L
        } else {
            0L
        }
    }

    companion object {

        private val LOG_TAG = TextDecoder.decode(byteArrayOf(), 146)

        /**
         * The single instance is built lazily on the first call.
         */
        fun getInstance(): Resource = instance.value

        private val instance = lazy { Resource() }
    }
}
