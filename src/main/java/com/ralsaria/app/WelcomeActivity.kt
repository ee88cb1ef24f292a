package com.ralsaria.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.main.feature.databinding.ActivityWelcomeBinding
import app.model2.ParcelItem
import app.core.util.TimerLogger
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.process.WindowBarHelper
import app.binding.viewmodel.BaseBindingActivity
import app.fragment.router.awaitCallback
import app.core.SerialTaskQueue
import app.text.crypt.codec.impl.TextDecoder
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding, PlaybackViewModel>() {

    companion object Navigator {

        @JvmField
        val keyName: String = StringDecoder.decode(byteArrayOf(), 49)
        private val prefKey: String = StringDecoder.decode(byteArrayOf(), 62)

        private fun markLoaded(activity: WelcomeActivity) {
            TimerLogger.logError(TextDecoder.decode(byteArrayOf(), 193),
                TextDecoder.decode(byteArrayOf(), 101))
            activity.viewModel.layoutRes.value = true
        }
        private fun resumeReady(continuation: Continuation<Boolean>, flag: Boolean) {
            TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 220),
                TextDecoder.decode(byteArrayOf(), 95) + flag)
            continuation.resumeWith(Result.success(flag))
        }
        private fun resumeSubmit(continuation: Continuation<Boolean>, flag: Boolean) {
            TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 194),
                TextDecoder.decode(byteArrayOf(), 150) + flag)
            continuation.resumeWith(Result.success(flag))
        }
        fun start(context: Context, item: ParcelItem) {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 98), item)
            //唤醒activity必备操作
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): PlaybackViewModel {
        val vm = ViewModelProvider(this, SessionViewModelFactory())
            .get(PlaybackViewModel::class.java)
        return vm
    }

    override fun getLayoutResId(): Int = R.layout.ojf

    override fun initData(savedInstanceState: Bundle?) {
        val config = intent.getParcelableExtra<ParcelItem>(TextDecoder.decode(byteArrayOf(), 98))
        viewModel.applyConfig(config)

        val scope = lifecycleScope
        // Each step suspends until its callback reports a result.
        val queue = SerialTaskQueue.getInstance()
        queue.cancelCallback = Runnable { markLoaded(this) }
        queue.completeCallback = queue.cancelCallback

        awaitCallback(this, queue) { cont ->
            TimerLogger.logError(TextDecoder.decode(byteArrayOf(), 238),
                TextDecoder.decode(byteArrayOf(), 35))
            viewModel.currentState.attachTo(this@WelcomeActivity, binding.container) { ok ->
                resumeReady(cont, ok)
            }
            viewModel.openSource()
        }
        awaitCallback(this, queue) { cont ->
            TimerLogger.logError(TextDecoder.decode(byteArrayOf(), 43),
                StringDecoder.decode(byteArrayOf(), 26))
            viewModel.loadOnline(this@WelcomeActivity) { ok ->
                resumeSubmit(cont, ok)
            }
        }
        scope.launch { queue.drain() }
    }

    override fun bindEvents() {
        WindowBarHelper.setTransparentBars(window)
    }

    override fun initView() {}
}
