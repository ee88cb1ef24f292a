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
import app.core.feature.model.Resource
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.ui.detail.DetailFragment
import app.process.FragmentNavigator
import app.process.WindowBarHelper
import app.lib.flow.task.chain.coroutine.await.awaitCallback
import app.core.SerialTaskQueue
import app.util.text.codec.impl.TextDecoder
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class AdActivity : BaseBindingActivity<K54Binding, PlaybackViewModel>() {

    companion object {
        private val stringKeyB: String = StringDecoder.decode(byteArrayOf(), 104)
        @JvmField
        val stringKeyA: String = StringDecoder.decode(byteArrayOf(), 182)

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

    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(this, SessionViewModelFactory())[PlaybackViewModel::class.java]
    }

    override fun clearViewCache() {}

    private fun markReady() {
        TimerLogger.logError(
            StringDecoder.decode(byteArrayOf(), 32),
            TextDecoder.decode(
                byteArrayOf(),
                183,
            )
        )
        viewModel.readyState.value = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        val resource = intent.getParcelableExtra<Resource>(StringDecoder.decode(byteArrayOf(), 96))
        viewModel.applyConfig(resource)
        val scope = activityScope()

        // Both queue callbacks mark the screen as ready.
        val navQueue = SerialTaskQueue.newQueue()
        navQueue.setCancelCallback { markReady() }
        navQueue.setCompleteCallback(navQueue.getCancelCallback())

        awaitCallback(navQueue) { continuation ->
            TimerLogger.logError(
                TextDecoder.decode(
                    byteArrayOf(),
                    29,
                ),
                StringDecoder.decode(byteArrayOf(), 13),
            )
            viewModel.currentState.collectApp(
                this,
                binding.adContainer,
                resumeFlag = { value ->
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
            viewModel.openSource()
            EventReporter.reportSourceConfig(
                viewModel.sourceKey,
                viewModel.currentState.config.displayName,
            )
        }

        awaitCallback(navQueue) { continuation ->
            TimerLogger.logError(
                StringDecoder.decode(byteArrayOf(), 145),
                StringDecoder.decode(
                    byteArrayOf(),
                    142,
                ),
            )
            viewModel.loadOnline(
                this,
                resumeFlag = { value ->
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

        awaitCallback(navQueue) { continuation ->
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
            EventReporter.sendPairEventL(
                viewModel.sourceKey,
                viewModel.currentState.config.displayName,
            )
            FragmentNavigator.replaceFragment(
                fragmentManager = supportFragmentManager,
                containerId = R.id.ad,
                fragment = DetailFragment.factory.create { value ->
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

        scope.launch {
            navQueue.drain()
        }
    }

    override fun bindEvents() {
        WindowBarHelper.setTransparentBars(window)
        onBackPressedDispatcher.addCallback(BackPressedCallback())
    }

    inner class BackPressedCallback : OnBackPressedCallback(true) {
        // Back presses are ignored on this screen.
        override fun handleOnBackPressed() {
        }
    }
}
