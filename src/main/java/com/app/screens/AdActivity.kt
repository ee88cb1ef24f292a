/*
 * Screen that receives a Resource extra, hands it to a PlaybackViewModel and queues three
 * callback-driven steps on the shared SerialTaskQueue. The first step attaches the current state
 * to the ad container and opens the source, the second runs an online load, and the third shows a
 * DetailFragment in R.id.ad. Each step logs the value its callback delivers and resumes its
 * continuation with it. The queue's cancel and complete callbacks are set, and all three steps are
 * added, before the queue is drained in lifecycleScope. Either callback ends in markReady, which
 * sets layoutRes to true.
 */
package com.app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.BaseBindingActivity
import app.prefs3.EventReporter
import app.core.feature.databinding.K54Binding
import app.core.util.TimerLogger
import app.model2.ParcelItem as Resource
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.ui.detail.DetailFragment
import app.process.FragmentNavigator
import app.process.WindowBarHelper
import app.fragment.router.awaitCallback
import app.core.SerialTaskQueue
import app.util.text.codec.impl.TextDecoder
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class AdActivity : BaseBindingActivity<K54Binding, PlaybackViewModel>() {

    companion object {
        private val stringKeyB: String = StringDecoder.decode(byteArrayOf(), 104)
        @JvmField
        val stringKeyA: String = StringDecoder.decode(byteArrayOf(), 182)

        /**
         * Puts the resource under the same decoded key that initData reads back. A context that is
         * not an Activity has no task to start into, so the flags are replaced with
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, resource: Resource) {
            val intent = Intent(context, AdActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 234), resource)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.k54

    /**
     * ViewModelProvider keeps one PlaybackViewModel per activity across configuration changes and
     * calls SessionViewModelFactory only when none exists yet.
     */
    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(this, SessionViewModelFactory())[PlaybackViewModel::class.java]
    }

    override fun onRelease() {}

    /**
     * Runs from the queue's cancel or complete callback, so layoutRes turns true however the queue
     * ends.
     */
    private fun markReady() {
        TimerLogger.logError(
            StringDecoder.decode(byteArrayOf(), 32),
            TextDecoder.decode(
                byteArrayOf(),
                183,
            )
        )
        viewModel.layoutRes.value = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The key matches the one used in start. If the extra is absent, getParcelableExtra
        // returns null, and that null is passed to applyConfig unchanged.
        val resource = intent.getParcelableExtra<Resource>(StringDecoder.decode(byteArrayOf(), 234))
        viewModel.applyConfig(resource)
        val scope = lifecycleScope

        // Both queue callbacks mark the screen as ready.
        val navQueue = SerialTaskQueue.getInstance()
        // These callbacks are assigned before drain is launched, so they are already in place when
        // the queue finishes or is cancelled.
        navQueue.cancelCallback = Runnable { markReady() }
        navQueue.completeCallback = navQueue.cancelCallback

        // Step one: the continuation is resumed only from the attachTo callback, with the value
        // that callback reports.
        awaitCallback(this, navQueue) { continuation ->
            TimerLogger.logError(
                TextDecoder.decode(
                    byteArrayOf(),
                    29,
                ),
                StringDecoder.decode(byteArrayOf(), 13),
            )
            viewModel.currentState.attachTo(
                this,
                binding.adContainer,
                callback = { value ->
                    TimerLogger.logError(
                        TextDecoder.decode(
                            byteArrayOf(),
                            233,
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            13,
                        ) + value,
                    )
                    continuation.resume(value)
                },
            )
            // attachTo runs first, so its callback is already registered when openSource starts.
            // The pair event then reports the source key and the configured URL.
            viewModel.openSource()
            EventReporter.sendPairEventG(
                viewModel.sourceKey,
                viewModel.currentState.config.url,
            )
        }

        // Step two is added after step one, and its continuation resumes with the value passed to
        // the loadOnline callback.
        awaitCallback(this, navQueue) { continuation ->
            TimerLogger.logError(
                StringDecoder.decode(byteArrayOf(), 145),
                StringDecoder.decode(
                    byteArrayOf(),
                    142,
                ),
            )
            viewModel.loadOnline(
                this,
                callback = { value ->
                    TimerLogger.logError(
                        StringDecoder.decode(
                            byteArrayOf(),
                            71,
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            6,
                        ) + value,
                    )
                    continuation.resume(value)
                },
            )
        }

        awaitCallback(this, navQueue) { continuation ->
            TimerLogger.logError(
                TextDecoder.decode(
                    byteArrayOf(),
                    241,
                ),
                TextDecoder.decode(
                    byteArrayOf(),
                    10,
                ),
            )
            // Sends the second pair event for the same source key and URL before the fragment is
            // shown.
            EventReporter.sendPairEventL(
                viewModel.sourceKey,
                viewModel.currentState.config.url,
            )
            // Step three resumes only when the DetailFragment invokes its callback, so this step
            // stays pending until that fragment reports a value.
            FragmentNavigator.replaceFragment(
                manager = supportFragmentManager,
                containerId = R.id.ad,
                fragment = DetailFragment.newInstance { value ->
                    TimerLogger.logError(
                        TextDecoder.decode(
                            byteArrayOf(),
                            123,
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            93,
                        ) + value,
                    )
                    continuation.resume(value)
                },
            )
        }

        // lifecycleScope is cancelled when the activity is destroyed, which also stops a drain
        // that is still running.
        scope.launch {
            navQueue.drain()
        }
    }

    override fun bindEvents() {
        WindowBarHelper.setTransparentBars(window)
        // The callback is created enabled, so it takes every back press and the default handling
        // never finishes the activity.
        onBackPressedDispatcher.addCallback(BackPressedCallback())
    }

    inner class BackPressedCallback : OnBackPressedCallback(true) {
        // Back presses are ignored on this screen.
        override fun handleOnBackPressed() {
        }
    }
}
