/*
 * Shows one tutorial step from the activity-shared ItemPickerViewModel. On each post-resume it
 * fills the title, icon, buttons and a body text formatted by step type, then places a Lottie
 * highlight over the primary button once that button is laid out. Each button passes its result
 * code to the dismiss callback, sets report parameters and fires a ReportFacade event. The
 * callback is set only through create and is cleared after the first dismissal. findCachedView
 * memoizes view lookups in viewCache30, which onDestroyView empties after detaching the highlight
 * view.
 */
package app.ui.tutorial.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.framework.BindingFragment
import app.download.model.TripleConsumer
import app.core.runtime.ReportFacade
import app.asset.loader.PluginLoader
import app.sdk.ui.binding.TutorialBinding
import app.ui.loading.ItemPickerViewModel
import app.binding.state.LottieOverlay
import app.util2.StringHelper
import app.util.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class TutorialFragment : BindingFragment<TutorialBinding>() {

    /**
     * Receives this fragment, true and the result code; nulled after use, so the listener fires at
     * most once per instance.
     */
    private var dismissCallback: TripleConsumer<Fragment, Boolean, Int>? = null
    /**
     * The overlay view returned by showAt, kept so onDestroyView can detach it.
     */
    private var highlightView: View? = null

    /**
     * Scoped to the activity, so step and report state are shared with the activity's other users
     * of this view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ItemPickerViewModel::class.java)
    }
    private val highlightHelper by lazy { LottieOverlay(R.raw.s95, true, this@TutorialFragment) }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TutorialBinding {
        return TutorialBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every resume, so the UI, the listeners and the report event are all redone each
     * time, not only on the first resume.
     */
    override fun onPostResume() {
        super.onPostResume()
        updateUi()

        // 触发报告
        ReportFacade.report(TextDecoder.decode(byteArrayOf(), 115), viewModel.reportInfo().source(), TextDecoder.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 139))
        binding.primaryButton.setOnClickListener { onOptionOneClick() }
        binding.secondaryButton.setOnClickListener { onOptionTwoClick() }
    }

    private fun updateUi() {
        val q = viewModel.tutorial().step.type()
        val content = viewModel.tutorial().step.content()
        // Type 17 routes to applyPercentageText and 23 to applyHighlightedText; any other type
        // shows the content unchanged.
        when (q) {
            17 -> applyPercentageText(content)
            23 -> applyHighlightedText(content)
            else -> {
                binding.contentText.text = content
            }
        }
        binding.iconImage.setImageResource(viewModel.tutorial().getIconRes())
        binding.titleText.text = viewModel.tutorial().step.title()
        binding.primaryButton.text = viewModel.tutorial().step.primaryText()
        val stringOrNull = viewModel.tutorial().step.secondaryText()
        // TextUtils.isEmpty is true for both null and an empty string, so either hides the
        // secondary button.
        if (TextUtils.isEmpty(stringOrNull)) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = stringOrNull
        }
        // Show the highlight once the primary button has been laid out
        binding.primaryButton.apply {
            // An unmeasured button or one with a pending layout has no final position, so the
            // overlay waits for the next layout pass; otherwise it is placed at once.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first means only the first layout change places
                        // the overlay.
                        v?.removeOnLayoutChangeListener(this)
                        if (isVisible) {
                            (highlightHelper.showAt(binding.container, binding.primaryButton, size = 130f)).also { highlightView = it }
                        }
                    }
                })
            } else {
                if (isVisible) {
                    (highlightHelper.showAt(binding.container, binding.primaryButton, size = 130f)).also { highlightView = it }
                }
            }
        }


    }

    private fun applyHighlightedText(content: CharSequence) {
        val prefix = TextDecoder.decode(byteArrayOf(), 165)
        val orNull = StringHelper.concat(prefix, StringHelper.appendDecodedReturn(byteArrayOf(), 183, StringBuilder().append(content)))
        val ss = SpannableString(orNull)
        val color = StringDecoder.decode(byteArrayOf(), 170)

        // Colors offsets 1 to 3 of the built text; setSpan throws if the text is shorter than an
        // end offset.
        ss.setSpan(ForegroundColorSpan(Color.parseColor(color)), 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Starts right after the prefix and runs content.length + 1 characters, covering the
        // content and the one character after it.
        ss.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 2))), prefix.length, content.length + prefix.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.contentText.text = ss
    }

    private fun applyPercentageText(content: CharSequence) {
        var p = PluginLoader.getIntSetting()
        // The setting and a percent sign are appended after the content, e.g. content "Saved " and
        // 40 give "Saved 40%".
        val f1 = StringBuilder("").append(content).append(p).append("%")
        val ss = SpannableString(f1)
        val color = TextDecoder.decode(byteArrayOf(), 160)
        // Colors only the appended part: in that example offsets 6 to 9, i.e. "40%";
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        ss.setSpan(ForegroundColorSpan(Color.parseColor(color)), content.length, f1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentText.text = ss
    }

    /**
     * Public, so callers outside the buttons may end the tutorial too; after the first call the
     * null-safe call does nothing.
     */
    fun dismissWithResult(code: Int) {
        dismissCallback?.accept(this, true, code)
        dismissCallback = null
    }

    private fun onSkipClick() {
    }

    /**
     * Reports result 1 to the listener before the view model advances to the next step.
     */
    private fun onOptionOneClick() {
        dismissWithResult(1)
        advanceStep()
        viewModel.reportParams().apply {
            set(TextDecoder.decode(byteArrayOf(), 109), TextDecoder.decode(byteArrayOf(), 91))
        }

        // 触发报告
        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 44), viewModel.reportInfo().source(), TextDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 149))
    }

    /**
     * Same sequence as option one with result 2, but the view model's step is not advanced.
     */
    private fun onOptionTwoClick() {
        dismissWithResult(2)
        onSkipClick()
        viewModel.reportParams().apply {
            set(StringDecoder.decode(byteArrayOf(), 70), TextDecoder.decode(byteArrayOf(), 229))
        }
        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 190), viewModel.reportInfo().source(), StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 233))
    }

    private fun advanceStep() {
        viewModel.advance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the overlay and drops cached views so nothing from the destroyed hierarchy
        // stays referenced.
        highlightHelper.detachFromParent(highlightView)
        clearViewCache()
    }

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 194)
        /**
         * The only place dismissCallback is set, so an instance built any other way has no
         * listener.
         */
        fun create(listener: TripleConsumer<Fragment, Boolean, Int>): TutorialFragment {
            return TutorialFragment().apply {
                dismissCallback = listener
            }
        }
    }

    /**
     * Maps view ids to views found under view; only successful lookups are stored.
     */
    val viewCache30 = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache30.clear()
    }

    /**
     * A miss is not cached and is retried on the next call; before the view exists the lookup
     * yields null.
     */
    override fun findCachedView(viewId: Int): View? {
        var v = viewCache30[viewId]
        if (v == null) {
            v = view?.findViewById(viewId)
            if (v != null) {
                viewCache30[viewId] = v
            }
        }
        return v
    }


}
