/*
 * Runs a memory-cleaning screen that records available memory when the flow starts. It then plays
 * an animation segment while showing each installed package's icon in one image view and killing
 * that package's background app. A pause per package spreads the loop over about three seconds,
 * after which onComplete is handed to a stop listener on the animation. On retry it reports the
 * change in available memory since the start, and the final outcome goes to the handler set at
 * creation.
 */
package app.main.ui.onboarding.clean.data

import android.app.ActivityManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.log2.Logger
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.download.model.Callback
import app.process.ProcessManager
import app.prefs3.EventReporter
import app.main.ui.databinding.MemoryCleanBinding
import app.cleanup.BaseFragment
import app.lottie.playback.PlaybackViewModel
import app.binding.device.DisplayHelper
import app.binding.device.launchIgnoringErrors
import app.secure.text.codec.impl.StringDecoder
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R
import keyArgNumber.view.ImageLoader.TextStyler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 内存清理页
 *
 * 负责播放清理动画，并逐个关闭后台 App。
 */
class MemoryCleanFragment : BaseFragment<MemoryCleanBinding, PlaybackViewModel>() {

    companion object {
        /** 清理流程总时长（3秒） */
        const val TOTAL_DURATION_MS = 3000

        @JvmField
        val TEXT_KEY = StringDecoder.decode(byteArrayOf(), 149)

        /** 创建 Fragment 实例 */
        fun create7(resultHandler: Callback<Boolean>): MemoryCleanFragment =
            MemoryCleanFragment().apply { this.resultHandler = resultHandler }
    }

    /** 加载已安装应用列表的 ViewModel */
    private val cacheModel: InstalledPackagesLoader by lazy {
        // Scoped to this fragment, so each fragment instance gets its own loader.
        ViewModelProvider(this).get(InstalledPackagesLoader::class.java)
    }

    private val viewBinding get() = binding
    private val viewModel get() = playbackViewModel

    /** 清理结果回调 */
    private var resultHandler: Callback<Boolean>? = null

    /** 清理前的可用内存（MB） */
    var memoryBefore = 0f

    /** 记录当前可用内存 */
    private fun captureMemoryBefore() {
        // Called from onStartFlow; logMemoryReleased treats a stored 0 as no baseline.
        memoryBefore = readAvailableMemory()
    }

    /** 读取系统当前可用内存（MB） */
    private fun readAvailableMemory(): Float {
        val manager = ProcessManager.getActivityManager()
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // availMem is in bytes, and dividing by 1,048,576 gives MiB, so 2,147,483,648 bytes gives
        // 2048.
        return info.availMem / 1.048576E6f
    }

    /** 计算并上报与清理前相比的可用内存差值（MB） */
    private fun logMemoryReleased() {
        // Zero means no baseline was captured, so only a debug log is written and no event is
        // sent.
        if (memoryBefore == 0f) {
            Logger.logDebugDeprecated(StringDecoder2.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 14))
            return
        }
        // Baseline minus current: 1500 MB before and 1400 MB now reports "100.0".
        val freed = memoryBefore - readAvailableMemory()
        EventReporter.sendPairEventD(StringDecoder.decode(byteArrayOf(), 120), freed.toString())
    }

    override fun getLayoutId(): Int = R.layout.qoo

    override fun setupViews() {
        val container = viewBinding.toolbarLayout.container
        TextStyler.applyBackgroundColor(container, android.R.color.transparent)

        viewBinding.toolbarLayout.toolbar.apply {
            title = viewModel.currentConfig.title
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_nav_back, null)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun createViewModel(): PlaybackViewModel {
        // Scoped to the hosting activity, so this playback state and config are shared with
        // anything else that uses the activity's provider.
        return ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    override fun onStartFlow(onReady: Callback<Boolean>) {
        captureMemoryBefore()
        // The baseline is taken before signalling ready, so later readings are measured against
        // it.
        onReady.accept(true)
    }

    override fun onRetry(onProgressUpdate: Callback<Boolean>) {
        logMemoryReleased()
        onProgressUpdate.accept(true)
    }

    override fun onResult(success: Boolean) {
        resultHandler?.accept(success)
    }

    /** 开始清理动画，并逐个展示应用图标、关闭后台 App */
    override fun startBusy(onComplete: Callback<Boolean>) {
        // Its count and second pick the segment, and both are passed as null when the config is
        // null.
        val layerConfig = viewModel.currentState.getTertiaryConfig()

        viewModel.playSegment(
            viewBinding.lottieView,
            layerConfig?.count,
            layerConfig?.second,
            onComplete
        )

        // The animation is already started and is not awaited, so package loading runs alongside
        // it.
        cacheModel.launchIgnoringErrors {
            val packages = cacheModel.loadInstalledPackages()
            // A null or empty list completes at once, which also keeps packages.size from being a
            // zero divisor below.
            if (packages.isNullOrEmpty()) {
                onComplete.accept(true)
                return@launchIgnoringErrors
            }

            // This is integer division: 4 packages give 750 ms each, 7 give 428 ms, and more than
            // 3000 give 0.
            val stepPerPackage = TOTAL_DURATION_MS / packages.size
            // Icons are set on a view, so the loop runs on the main dispatcher, and delay suspends
            // without blocking it.
            withContext(Dispatchers.Main) {
                val iconView = viewBinding.iconView
                val pm = iconView.context.packageManager

                for (pkg in packages) {
                    val icon = pkg.applicationInfo.loadIcon(pm)
                    ImageLoader.with(iconView)
                        .load(icon)
                        .transform(RoundedCornersTransform(DisplayHelper.dpToPx(5f)))
                        .into(iconView)
                    // The kill follows the icon load, so each package's icon is on screen during
                    // its pause.
                    ProcessManager.killBackgroundApp(pkg.packageName)
                    delay(stepPerPackage.toLong())
                }

                val lottieView = viewBinding.lottieView
                // This is reached only after the last package's pause.
                viewModel.attachStopListener(lottieView, onComplete)
            }
        }
    }

    override fun initData() {
    }
}
