/*
 * Shows a storage-usage onboarding step built from two view models: the activity-scoped
 * PlaybackViewModel supplies the config url and size, and the fragment's own
 * DurationCountdownViewModel holds that size as scale. initData stores the size into scale and
 * observes liveBytes for the total text. bindEvents reads scale to fill the used, free, threshold
 * and summary texts. When ConsentManager's prompt is enabled, a highlight button is shown with an
 * AnimationOverlay view placed over it, and anchorView tracks that overlay so it can be removed.
 */
package app.onboarding.step

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.device.DisplayHelper
import app.binding.device.ResourceHelper
import app.binding.util.FileUtils2
import app.binding.viewmodel.BaseBindingFragment
import app.cleaner.prompt.ConsentManager
import app.lottie.playback.PlaybackViewModel
import app.prefs3.EventReporter
import app.ui.binding3.animation.AnimationOverlay
import app.ui.binding6.StorageUsageBinding
import app.lottie.playback.SessionViewModelFactory
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class StorageUsageFragment : BaseBindingFragment<StorageUsageBinding, PlaybackViewModel>() {
    
    private val viewModel10 get() = viewModel

    private val viewModel13: DurationCountdownViewModel
        get() = viewModelLazy10.value
    
    /**
     * Resolved through the fragment's own store, so it is a separate instance from the
     * activity-scoped PlaybackViewModel that createViewModel returns.
     */
    private val viewModelLazy10 = lazy { ViewModelProvider(this)[DurationCountdownViewModel::class.java] }
    
    private val defaultHelperLazy = lazy { AnimationOverlay() }
    private val layoutHelper: AnimationOverlay
        get() = defaultHelperLazy.value
    /**
     * Holds the overlay returned by showOver, so it can be removed before a new one is placed and
     * again in onDestroyView.
     */
    private var anchorView: View? = null
    
    override fun clearViewCache() {
    }
    
    override fun getLayoutId2(): Int {
        return com.ralsaria.android.R.layout.voq
    }
    
    override fun createViewModel(): PlaybackViewModel {
        // Using requireActivity() as the owner means every fragment of this activity that asks the
        // activity's store gets the same PlaybackViewModel.
        return ViewModelProvider(
            requireActivity(), SessionViewModelFactory()
        )[PlaybackViewModel::class.java]
    }
    
    @SuppressLint("SetTextI18n")
    override fun bindEvents() {
        EventReporter.sendSimpleEventD()
        val configBytes = viewModel10.currentConfig.url
        // The resource string is kept only when the url equals a decoded constant; otherwise the
        // text becomes the url with a decoded suffix appended.
        var description = ResourceHelper.getString(com.ralsaria.android.R.string.yjv)
        if (StringDecoder.decode(byteArrayOf(), 228) != configBytes) {
            val builder = StringBuilder().append(configBytes)
            description = StringBuilderUtils.appendDecoded(byteArrayOf(), 6, builder)
        }
        binding.descriptionText.text = description
        // Used and free sizes both come from the same scale, so the free figure is always derived
        // from the used one.
        bindUsedSize(viewModel13.scale)
        bindFreeSize(viewModel13.scale)
        bindLabels()
        bindSummaryLabel()
        val optionalId = ConsentManager.getInstance().isPromptEnabled()
        if (optionalId) {
            showHighlight()
        }
    }
    
    override fun initData() {
        // Goes through the string form of size, so this throws if that form is not a plain integer
        // such as "1.0".
        val duration = viewModel10.currentConfig.size.toString().toLong()
        viewModel13.scale = duration
        // Each emitted byte count replaces the total text; the observer is tied to the fragment's
        // lifecycle.
        viewModel13.liveBytes.observe(this) { count ->
            onTotalChanged(count)
        }
    }
    
    @SuppressLint("SetTextI18n")
    private fun onTotalChanged(count: Long) {
        val showValue = count
        val totalSize = FileUtils2.formatFileSize(showValue)
        val unit = FileUtils2.getSizeUnit(showValue)
                            binding.totalText.text = String.format(
                                getString(com.ralsaria.android.R.string.sjy),
                                totalSize,
                                unit
                            )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the overlay together with the view so it does not outlive the binding it was
        // placed over.
        layoutHelper.removeFromParent(anchorView)
    }
    
    private fun showHighlight() {
        binding.highlightContainer.setVisibility(View.VISIBLE)
        val options = viewModel10.currentState.getItemIds()
        // A null list leaves prefId and the button text null; a non-null but empty list throws
        // here.
        val prefId = options?.get(0)
        val prefText = prefId?.let { viewModel10.currentState.getTitleById(prefId) }
        binding.anchorButton.text = prefText
        binding.anchorButton.setOnClickListener { view: View ->
            onItemClicked(prefId, view)
        }
        // Places the overlay at once only when the button already has a settled layout; otherwise
        // it waits for the next layout pass so the position can be measured.
        if (ViewCompat.isLaidOut(binding.anchorButton) && !binding.anchorButton.isLayoutRequested) {
            // Removing any earlier overlay first keeps at most one overlay tracked in anchorView.
            layoutHelper.removeFromParent(anchorView)
            anchorView = layoutHelper.showOver(
                binding.highlightContainer, binding.anchorLayout,
                offsetX = 20,
                offsetY = DisplayHelper.dpToPx(-30f),
                widthAndHeight = 100f
            )
        } else {
            binding.anchorButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Unregistering first makes this placement run once rather than on every later
                    // layout change.
                    v.removeOnLayoutChangeListener(this)
                    layoutHelper.removeFromParent(anchorView)
                    anchorView = layoutHelper.showOver(
                        binding.highlightContainer, binding.anchorLayout,
                        offsetX = 20,
                        offsetY = DisplayHelper.dpToPx(-30f),
                        widthAndHeight = 100f
                    )
                }
            })
        }
    }
    
    private fun bindUsedSize(bytes: Long) {
        val usedSizeStr = FileUtils2.formatFileSize(bytes)
        val unit = FileUtils2.getSizeUnit(bytes)
        binding.usedSizeText.text =
            StringBuilderUtils.newBuilderTwo(usedSizeStr, unit).append(StringDecoder.decode(byteArrayOf(), 214)).toString()
    }
    
    @SuppressLint("SetTextI18n")
    private fun bindFreeSize(bytes: Long) {
        // Free size is a randomised fraction of the total
        val freeSize = (bytes / (4 + Math.random())).roundToLong()
        val freeSizeStr = FileUtils2.formatFileSize(freeSize)
        val unit = FileUtils2.getSizeUnit(freeSize)
        binding.freeSizeText.text =
            StringBuilderUtils.newBuilderTwo(freeSizeStr, unit).append(StringDecoder.decode(byteArrayOf(), 148)).toString()
    }
    
    @SuppressLint("SetTextI18n")
    private fun bindLabels() {
        // Each threshold string from viewModel13 is inserted into its own resource format pattern.
        val thresholdMediumStr = viewModel13.formatThresholdMedium()
        val thresholdLargeStr = viewModel13.formatThresholdLarge()
        val thresholdSmallStr = viewModel13.formatThresholdSmall()
        binding.itemCountText.text = String.format(getString(com.ralsaria.android.R.string.z9o), thresholdMediumStr)
        binding.sizeLabelText.text = String.format(getString(com.ralsaria.android.R.string.tes), thresholdLargeStr)
        binding.totalLabelText.text = String.format(getString(com.ralsaria.android.R.string.f32), thresholdSmallStr)
    }
    
    @SuppressLint("SetTextI18n")
    private fun bindSummaryLabel() {
        val thresholdMedium = viewModel13.scale
        // The summary shows scale mapped to a score through formatSize rather than a byte size.
        val thresholdMediumStr = formatSize(thresholdMedium)
        binding.usageSummaryText.text = String.format(getString(com.ralsaria.android.R.string.dqb), thresholdMediumStr)
    }
    
    /**
     * The bounds are multiples of 8388608 bytes (8 MiB), and each range is mapped linearly onto
     * its score band. For example, 16777216 bytes falls in the second range and gives (8388608 /
     * 8388608 / 3) * 10 + 10 = 13.33, which rounds to 13. Each band ends exactly where the next
     * begins: 838860800 bytes gives 70, and 4194304000 bytes gives 98.
     */
    private fun formatSize(bytes: Long): String {
        // 将文件大小转换为0-100之间的百分比
        // 区间0-8MB对应于0-10，8MB-32MB对应于10-20，32-80MB对应于20-30,80-160MB对应于30-40，160-400MB对应于40-50，400-800MB对应于50-70，800-1600MB对应于70-85，1600-4000MB对应于85-98
        return if (bytes in 0..8388608L) {
            (bytes.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
        } else if (bytes <= 33554432L && bytes >= 8388609L) {
            (((bytes - 8388608).toFloat() / 8388608 / 3 *
              10 + 10).roundToInt()).toString()
        } else if (bytes <= 83886080L && bytes >= 33554433L) {
            (((bytes - 33554432).toFloat() / 8388608 / 6 *
              10 + 20).roundToInt()).toString()
        } else if (bytes <= 167772160L && bytes >= 83886081L) {
            (((bytes - 83886080).toFloat() / 8388608 / 10 *
              10 + 30).roundToInt()).toString()
        } else if (bytes <= 419430400L && bytes >= 167772161L) {
            (((bytes - 167772160).toFloat() / 8388608 / 30 *
              10 + 40).roundToInt()).toString()
        } else if (bytes <= 838860800L && bytes >= 419430401L) {
            (((bytes - 419430400).toFloat() / 8388608 / 25 *
              10 + 50).roundToInt()).toString()
        } else if (bytes <= 1677721600L && bytes >= 838860801L) {
            (((bytes - 838860800).toFloat() / 8388608 / 100 *
              15 + 70).roundToInt()).toString()
        } else if (bytes <= 4194304000L && bytes >= 1677721601L) {
            (((bytes - 1677721600).toFloat() / 8388608 / 300 *
              13 + 85).roundToInt()).toString()
        } else {
            // Negative sizes and sizes above 4194304000 bytes get a decoded constant instead of a
            // number.
            StringDecoder.decode(byteArrayOf(), 21)
        }
    }
    
    private fun onItemClicked(id: Int?, v: View) {
        // Only id 19 sends the extra event, and it is sent before the prompt is shown.
        if (id != null && id == 19) {
            EventReporter.sendSimpleEventN()
        }
        // A null id returns here, so no prompt is shown when the list gave no first item.
        val consentId = id ?: return
        ConsentManager.getInstance().showPrompt(requireContext(), consentId)
    }
}
