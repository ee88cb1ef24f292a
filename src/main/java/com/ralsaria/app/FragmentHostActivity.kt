/*
 * Shows one Fragment inside a host Activity, passing it through a static holder rather than
 * through the Intent. start stores the fragment in the shared holder and then launches the
 * Activity, and onCreate takes the fragment out and adds it with a tag. If nothing takes the
 * fragment within 8000 ms, the holder drops it on the main thread, so a late or repeated onCreate
 * finds nothing and finishes. getContext returns the tracked current Activity when there is one
 * and the app-wide context otherwise.
 */
package com.ralsaria.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.runtime.AppHelper
import app.base.runtime.log.LogTags
import app.config.error.ActivityTracker
import app.text.codec.strings.decoder.StringDecoder
import com.secure.text.TextDecoder

class FragmentHostActivity : AppCompatActivity() {
    private val logTag get() = LogTags.withSubTag(TextDecoder.decode(byteArrayOf(), 158))

    companion object {
        // There is one holder per process, so a second start before onCreate runs replaces the
        // fragment from the first call.
        private val pendingHolder = PendingFragmentHolder()

        private const val PENDING_TIMEOUT_MS = 8000L

        @JvmStatic
        fun getContext(): Context {
            val contextValue = ActivityTracker.lazyInstance.currentActivity
            contextValue?.let {
                return it
            }
            val context = AppHelper.context
            return context
        }

        @JvmStatic
        fun start(context: Context, fragment: Fragment) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            // Starting an Activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The fragment is stored before startActivity, so it is already there when onCreate
            // runs.
            pendingHolder.setPending(fragment)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Taking the fragment empties the holder, so a recreated instance of this Activity gets
        // null here and finishes.
        val pending = pendingHolder.takePending()
        // 没有待显示的 Fragment（未设置或已超时清除）时直接结束
        if (pending !is Fragment) {
            logTag.warn(
                message = StringDecoder.decode(byteArrayOf(), 216),
                title = TextDecoder.decode(byteArrayOf(), 225)
            )
            finish()
            return
        }
        logTag.logEntry(
            message = StringDecoder.decode(byteArrayOf(), 43),
            parameters = StringDecoder.decode(byteArrayOf(), 97)
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(pending, StringDecoder.decode(byteArrayOf(), 101))
        // Adding with only a tag uses no container id, and commitAllowingStateLoss does not throw
        // if state was already saved.
        transaction.commitAllowingStateLoss()
    }

    class PendingFragmentHolder {
        /**
         * This is typed Any? and holds whatever start passed in. All reads and writes go through
         * synchronized(this).
         */
        private var pendingFragment: Any? = null
        private val timeoutRunnable = Runnable {
            clearPending()
        }

        /**
         * Removing the callback before posting it again restarts the timer. For example, calls at
         * 0 ms and 5000 ms clear the value at 13000 ms.
         */
        fun setPending(fragment: Any) {
            synchronized(this) {
                pendingFragment = fragment
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, PENDING_TIMEOUT_MS)
            }
        }

        fun takePending(): Any? {
            synchronized(this) {
                // Cancelling the timeout here stops it from firing later and wiping a value set by
                // a newer start.
                handler.removeCallbacks(timeoutRunnable)
                return pendingFragment.also { pendingFragment = null }
            }
        }

        private fun clearPending() {
            synchronized(this) {
                pendingFragment = null
            }
        }

        /**
         * The main-looper Handler makes clearPending run on the main thread, and the Handler is
         * first created by setPending.
         */
        private val handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
