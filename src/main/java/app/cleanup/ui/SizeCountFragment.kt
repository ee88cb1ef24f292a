/*
 * Shows a cleanup screen that counts the total size down to zero while Lottie animations play,
 * then reports true through a callback. The total comes from the activity-scoped SyncViewModel, so
 * it is shared with other fragments built with the same factory. Build the fragment through create
 * so that onResult has a callback to call.
 */
package app.cleanup.ui

import android.animation.ValueAnimator
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.util.FileUtils2
import app.cleanup.BaseFragment
import app.common.text.codec.decoder.TextDecoder
import app.download.model.Callback
import app.lottie.playback.PlaybackViewModel
import app.ui.binding6.ScreenBinding
import com.airbnb.lottie.LottieDrawable
import com.q.bdo.StringDecoder
import keyArgNumber.view.ImageLoader.TextStyler

class SizeCountFragment : BaseFragment<ScreenBinding, PlaybackViewModel>() {

    /**
     * Set only by create; otherwise it stays null and onResult does nothing.
     */
    private var callback: Callback<Boolean>? = null

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), CleanupViewModelFactory()).get(SyncViewModel::class.java)
    }

    override fun startBusy(callback: Callback<Boolean>) {
        // 获取总空间
        val totalSpace = viewModel.totalLiveData.value ?: 0L // Default to 0L if null
        // A missing or zero total skips all animation and reports true through this stored
        // callback, not the parameter.
        if (totalSpace <= 0) {
            onResult(true)
            return
        }
        // The segment bounds are null when the tertiary config is null.
        val layer = getPlaybackViewModel().currentState.getTertiaryConfig()
        // 播放动画
        getPlaybackViewModel().playSegment(getBinding().playbackAnimation, layer?.count, layer?.second, callback)
        getBinding().loopAnimation.apply {
            setAnimation(com.ralsaria.android.R.raw.j7d)
            speed = 1f
            // A repeat count of -1 makes the loop animation repeat indefinitely; nothing in this
            // class stops it.
            repeatCount = -1
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }
        val streamSize = totalSpace
        val startFloat = bytesToUnit(streamSize)
        // The unit is fixed from the starting size, so it stays the same while the displayed
        // number falls.
        val streamType = FileUtils2.getSizeUnit(streamSize)
        val animator = ValueAnimator.ofFloat()
        animator.duration = DURATION_MS.toLong()
        // Counts down from the converted size to zero over DURATION_MS, which is 3,000 ms.
        animator.setFloatValues(startFloat, 0F)
        animator.addUpdateListener { valueAnimator ->
            val currentFloat = valueAnimator.animatedValue as Float
            getBinding().sizeText.text = String.format(TextDecoder.decode(byteArrayOf(), 5), currentFloat, streamType)
        }
        // The parameter callback gets true when the count-down ends or is cancelled.
        animator.addListener(AnimationEndListener(callback))
        animator.start()
    }


    // 将流量从字节转换为单位
    private fun bytesToUnit(bytes: Long): Float {
        // Thresholds step by factors of 1000 while values are divided by 1024; for example,
        // 2,000,000 bytes is under 1,048,576,000, so it becomes 2,000,000 / 1024 / 1024 ≈ 1.91.
        return when {
            bytes < 1000L -> bytes.toFloat()
            bytes < 1024_000L -> bytes / 1024f
            bytes < 1048_576_000L -> bytes / 1024f / 1024f
            bytes < 1073741824_000L -> bytes / 1024f / 1024f / 1024f
            else -> bytes / 1024f / 1024f / 1024f / 1024f
        }
    }


    override fun setupToolbar() {
        viewModel.setTitle(getPlaybackViewModel().getSourceKey())
        TextStyler.applyBackgroundColor(getBinding().toolbarLayout.container, android.R.color.transparent)

        val toolbar = getBinding().toolbarLayout.toolbar
        toolbar.title = getPlaybackViewModel().currentConfig.title
        toolbar.navigationIcon = ResourcesCompat.getDrawable(toolbar.resources, com.ralsaria.android.R.drawable.zj9 , null)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onStartFlow(callback: Callback<Boolean>) {
        callback.accept(true)
    }


    override fun onResult(state: Boolean) {
        callback?.accept(state)
    }

    override fun initObservers() {

    }

    /**
     * Removes the listeners from both animation views before confirming, so the earlier listeners
     * stop firing.
     */
    override fun onRetry(callback: Callback<Boolean>) {
        getBinding().loopAnimation.removeAllAnimatorListeners()
        getBinding().playbackAnimation.removeAllAnimatorListeners()
        callback.accept(true)
    }

    /**
     * Scoped to the activity, so this fragment uses the same playback state as the activity's
     * other screens.
     */
    override fun createViewModel(): PlaybackViewModel  {
        return ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return com.ralsaria.android.R.layout.lc6
    }


    companion object Factory {
        const val DURATION_MS = 3_000
        @JvmField
        val TAG : String = StringDecoder.decode(byteArrayOf(), 186)
        fun create(onCallback: Callback<Boolean>): SizeCountFragment {
            return SizeCountFragment().apply {
                callback = onCallback
            }
        }
    }


}
