package app.permission.writesettings

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.ViewCacheActivity
import app.cards.ui.adapter.SelectionAdapter
import app.common.state.Resource
import app.core.SerialTaskQueue
import app.download.model.Callback
import app.fragment.router.awaitChannelCallback
import app.fragment.router.showToast
import app.list.diff.DiffListAdapter
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.model2.Settings2
import app.prefs3.EventReporter
import app.security.strings.StringCipher
import app.cleanup.BaseFragment
import app.dialog.confirm.ConfirmDialog as ChoiceDialogFragment
import app.ui.binding6.FragmentLottieListBinding
import app.ui.widget.util.SafeItemAnimator
import com.text.decoder.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class LottieListFragment : BaseFragment<FragmentLottieListBinding, PlaybackViewModel>() {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 26)

        fun newInstance(finishCallback: Callback<Boolean>): LottieListFragment {
            val fragment = LottieListFragment()
            fragment.resultCallback = finishCallback
            return fragment
        }
    }

    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WriteSettingsViewModel::class.java)
    }

    private val analyticsHub by lazy {
        DiffListAdapter().also {
            it.register(Settings2::class, SelectionAdapter())
        }
    }

    private var session: Any? = null

    private var resultCallback: Callback<Boolean>? = null

    override fun getLayoutId(): Int {
        return com.ralsaria.android.R.layout.es9
    }

    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(requireActivity(), SessionViewModelFactory()).get(PlaybackViewModel::class.java)
    }

    override fun setupToolbar() {
        val binding = binding
        binding.toolbar.setTitle(playbackViewModel.currentConfig.title)
        binding.toolbar.setNavigationOnClickListener { _ ->
            (activity as? ViewCacheActivity)?.handleNavBack()
        }
    }

    override fun onRetry(finishCallback: Callback<Boolean>) {
        EventReporter.sendPairEventC(playbackViewModel.sourceKey, playbackViewModel.currentConfig.title.toString())
        playbackViewModel.playWithOnComplete(binding.lottieView, finishCallback)
    }

    override fun startBusy(finishCallback: Callback<Boolean>) {
        playbackViewModel.playWithCurrentSettings(binding.lottieView, finishCallback)

        val scope = fragmentScope
        SerialTaskQueue.newQueue().also { queue ->
            queue.completeCallback = Runnable {
                showToast(StringCipher.decode(byteArrayOf(), 167))
                finishCallback.accept(false)
            }
            queue.cancelCallback = Runnable { bindAnimation(finishCallback) }
        }.also { queue ->
            // 1. 申请前弹框确认
            awaitChannelCallback(this, queue) { continuation ->
                if (session == null) {
                    continuation.resume(true)
                } else {
                    ChoiceDialogFragment.newInstance()
                        .show2(childFragmentManager, StringDecoder.decode(byteArrayOf(), 59))
                        .map { it == -1 }
                        .subscribeBy(onNext = { continuation.resume(it) })
                }
            }

            // 2. 申请权限，未授予时再检查一次当前状态
            awaitChannelCallback(this, queue) { continuation ->
                activityViewModel.requestPermission()
                activityViewModel.permissionState.observe(this) { state ->
                    when (state) {
                        is Resource.Success -> {
                            val granted = (state.data as Boolean?)!!
                            continuation.resume(if (!granted) activityViewModel.hasWriteSettings() else granted)
                        }
                        is Resource.Error -> {
                            activityViewModel.logger.error(StringCipher.decode(byteArrayOf(), 78))
                        }
                        is Resource.Loading -> {
                        }
                    }
                }
            }

            awaitChannelCallback(this, queue) { continuation ->
                // 3. 通知重置回调
                playbackViewModel.currentState.getCallback()?.invoke(true)
                activityViewModel.loadSettingsList()

                // 4. 初始化列表
                val binding = binding
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                val animator = SafeItemAnimator()
                animator.install(binding.recyclerView).setSupportsChangeAnimations(false)
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.adapter = analyticsHub

                // 5. 绑定数据
                activityViewModel.settingsList.observe(this) { state ->
                    when (state) {
                        is Resource.Success -> {
                            activityViewModel.logger.info(StringDecoder.decode(byteArrayOf(), 23))
                            analyticsHub.submitList(state.data as List<Any>?)
                        }
                        is Resource.Error -> {
                        }
                        is Resource.Loading -> {
                        }
                    }
                }
                continuation.resume(true)
            }

            // 6. 等待完成后继续，失败时同样继续
            awaitChannelCallback(this, queue) { continuation ->
                fragmentScope.launch {
                    try {
                        activityViewModel.waitMinimumDuration()
                    } catch (ignored: Exception) {
                    }
                    continuation.resume(true)
                }
            }

            scope.launch { queue.drain() }
        }
    }

    private fun bindAnimation(finishCallback: Callback<Boolean>) {
        playbackViewModel.attachStopListener(binding.lottieView, finishCallback)
    }


    override fun onStartFlow(finishCallback: Callback<Boolean>) {
        EventReporter.sendPairEventE(playbackViewModel.sourceKey, playbackViewModel.currentConfig.title.toString())
        playbackViewModel.playFromCurrentSettings(binding.lottieView, finishCallback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        session = activityViewModel.requestWriteSettings(this)
    }

    override fun onPrepare(state: Bundle?) {
        super.onPrepare(state)
    }

    override fun onResult(result: Boolean) {
        resultCallback?.accept(result)
    }

    override fun onStopFlow() {
    }
}
