package app.permission.writesettings

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.ViewCacheActivity
import app.cards.ui.adapter.SelectionAdapter
import app.common.state.Resource
import app.core.SerialTaskQueue
import app.download.model.Callback
import app.fragment.router.awaitChannelCallback
import app.fragment.router.showFragmentToast
import app.list.diff.DiffListAdapter
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.model2.Settings2
import app.prefs3.EventReporter
import app.security.strings.StringCipher
import app.ui.base.BaseFragment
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
        val binding = requireBinding()
        binding.toolbar.setTitle(requireViewModel().currentConfig.title)
        binding.toolbar.setNavigationOnClickListener { _ ->
            (activity as? ViewCacheActivity)?.closePage()
        }
    }

    override fun observeLoading(finishCallback: Callback<Boolean>) {
        EventReporter.sendPairEventC(requireViewModel().eventSource, requireViewModel().currentConfig.title)
        requireViewModel().itemsLiveData(requireBinding().lottieView, finishCallback)
    }

    override fun observeAnimation(finishCallback: Callback<Boolean>) {
        requireViewModel().playWithCurrentSettings(requireBinding().lottieView, finishCallback)

        val scope = fragmentScope()
        SerialTaskQueue.newQueue().also { queue ->
            queue.setCompleteCallback {
                showFragmentToast(this, StringCipher.decode(byteArrayOf(), 167))
                finishCallback.accept(false)
            }
            queue.setCancelCallback { bindAnimation(finishCallback) }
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
                requireViewModel().currentState.resetCallback?.invoke(true)
                activityViewModel.loadSettingsList()

                // 4. 初始化列表
                val binding = requireBinding()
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
                fragmentScope().launch {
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
        requireViewModel().playCancelAnimation(requireBinding().lottieView, finishCallback)
    }


    override fun bindObservers(finishCallback: Callback<Boolean>) {
        EventReporter.sendPairEventE(requireViewModel().eventSource, requireViewModel().currentConfig.title)
        requireViewModel().playResultAnimation(requireBinding().lottieView, finishCallback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        session = activityViewModel.requestWriteSettings(this)
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    override fun dispatchResult(result: Boolean) {
        resultCallback?.accept(result)
    }

    override fun onViewDestroyed() {
    }
}
