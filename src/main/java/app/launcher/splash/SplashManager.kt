/*
 * Holds a splash screen until the manager data in SettingsStore and the session data in
 * SessionManager are both present, or until a timeout passes, and then reports true to the
 * caller's Callback. start stores the callback, pauses the session and tries at once. If that
 * fails, it observes both LiveData sources and starts a timer coroutine that forces the proceed.
 * tryProceed is the single exit: on success it writes the current time to launch prefs, invokes
 * and clears the callback, and cancels the timer, so callback and timerJob are the shared state.
 */
package app.launcher.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.framework.AppContextHolder
import app.binding.util.NetworkUtils
import app.common.strings.codec.StringAppender
import app.common.text.codec.core.StringDecoder
import app.download.model.Callback
import ads.loader.SettingsStore
import app.process.LogHelper
import app.storage.settings.SettingsStore as LaunchPrefs
import app.core.runtime.AppRuntime
import app.session.monitor.SessionManager
import app.sdk.core.ext.session.SessionHolder
import com.q.bdo.StringCipher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashManager private constructor() {

    companion object {
        /**
         * One shared instance is created lazily, so callback and timerJob belong to whichever
         * start call ran last.
         */
        val INSTANCE: SplashManager by lazy {
            SplashManager()
        }
    }

    private var timerJob: Job? = null
    private var callback: Callback<Boolean>? = null

    fun start(activity: FragmentActivity, resultCallback: Callback<Boolean>) {
        callback = resultCallback
        SessionHolder.pauseSession()

        // When both values already exist, start returns here and sets up no observers or timer.
        if (tryProceed(StringDecoder.decode(byteArrayOf(), 254))) {
            return
        }

        // The observer is bound to the activity's lifecycle, and each non-null emission retries,
        // but an unforced proceed still needs both values.
        SettingsStore.instance.managerLiveData.observe(activity) { authResult ->
            if (authResult != null) {
                tryProceed(StringCipher.decode(byteArrayOf(), 149))
            }
        }

        SessionManager.getInstance().getSessionData().observe(activity) { config ->
            if (config != null) {
                tryProceed(StringDecoder.decode(byteArrayOf(), 196))
            }
        }

        // Proceeds anyway once the wait time has passed.
        timerJob = activity.lifecycleScope.launch {
            // With no network the delay is 0, so the forced proceed runs as soon as the coroutine
            // resumes.
            val waitDuration = getSplashDelay()
            LogHelper.logWarning(
                StringCipher.decode(byteArrayOf(), 39),
                StringDecoder.decode(byteArrayOf(), 38) + waitDuration
            )
            delay(waitDuration)
            // force skips checkPrerequisites, so the callback fires even if both values are still
            // null.
            tryProceed(StringCipher.decode(byteArrayOf(), 78), force = true)
        }

        StringCipher.decode(byteArrayOf(), 19)
        AppRuntime.startPending()
    }

    private fun tryProceed(source: String, force: Boolean = false): Boolean {
        val tag = StringCipher.decode(byteArrayOf(), 163)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 237, builder, source)
        LogHelper.logWarning(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 177)).append(force).toString()
        )

        // Unforced calls stop at the first missing value and log which one it was.
        if (!force && !checkPrerequisites()) {
            return false
        }

        LogHelper.logWarning(
            StringCipher.decode(byteArrayOf(), 195),
            StringDecoder.decode(byteArrayOf(), 96)
        )
        // The timestamp is written on every successful call, including later ones after the
        // callback is already cleared.
        LaunchPrefs.getLazyInstance().setLongPrefF(System.currentTimeMillis())
        callback?.accept(true)
        // Clearing the callback means it fires at most once per start, and cancelling the timer
        // stops a later forced proceed.
        callback = null
        timerJob?.cancel()
        timerJob = null
        return true
    }

    private fun checkPrerequisites(): Boolean {
        if (SettingsStore.instance.managerLiveData.getValue() == null) {
            LogHelper.logWarning(
                StringCipher.decode(byteArrayOf(), 197),
                StringCipher.decode(byteArrayOf(), 106)
            )
            return false
        }

        if (SessionManager.getInstance().getSessionValue() == null) {
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 42),
                StringCipher.decode(byteArrayOf(), 14)
            )
            return false
        }
        return true
    }

    fun getSplashDelay(): Long {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) {
            return 0L
        }
        // With network up, a stored value of 500 gives 7000 ms, and a value of 1000 or more gives
        // 3000 ms.
        if (LaunchPrefs.getLazyInstance().getLongPrefC() < 1000L) {
            return 7000L
        }
        return 3000L
    }
}
