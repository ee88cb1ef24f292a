/*
 * Shows a stepped tutorial dialog and keeps its current step in MmkvStore's counter, so it resumes
 * where it left off and stops appearing once finished. createBinding inflates the layout, loads
 * the saved step into stepIndex and wires the buttons. Every assignment to stepIndex runs
 * updateStep through the observable delegate, which swaps the visible panel, reports an event and
 * plays an animation. Next and done clicks advance the step and write it back, and showIfNeeded
 * reads the same counter to decide whether to show at all.
 */
package app.ui.dialog3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.framework.DimensionCache
import app.router.Router2
import app.storage.MmkvStore
import app.text.TextDecoder
import app.tracking.events.reports.AdMetadata as EventReporter
import app.tracking.events.SpanUtils
import app.ui.dialog.BaseDialogFragment2
import app.ui.dialog3.databinding.TutorialDialogBinding
import app.ui.drawable.RoundRectDrawable
import com.airbnb.lottie.LottieAnimationView
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlin.properties.Delegates

class TutorialDialogFragment : BaseDialogFragment2() {

    private lateinit var binding: TutorialDialogBinding

    /**
     * Delegates.observable runs the callback on every assignment, even when the value is
     * unchanged.
     */
    private var stepIndex by Delegates.observable(-1) { property, oldValue, newValue ->
        // 数据刷新的时候把上一步的UI清除并展示下一步的UI

        updateStep()
    }


    companion object Factory {
        fun newInstance(): TutorialDialogFragment {
            return TutorialDialogFragment()
        }
    }

    /**
     * Steps 0 and 1 share stepTwoView with different titles and animations, and step 2 switches to
     * stepOneView with no animation. Any other value, such as 3 after the last step or a negative
     * one, dismisses the dialog.
     */
    private fun updateStep() {
        when (stepIndex) {
            0 -> {
                EventReporter.reportPurchaseStart()
                binding.stepOneView.visibility = View.GONE
                binding.stepTwoView.visibility = View.VISIBLE
                binding.titleView.setText(this.getString(R.string.ngw))
                playStepAnimation()
            }
            1 -> {
                EventReporter.reportProfileEdit()
                binding.stepOneView.visibility = View.GONE
                binding.stepTwoView.visibility = View.VISIBLE
                binding.titleView.setText(this.getString(R.string.lu6))
                playStepAnimation()
            }
            2 -> {
                EventReporter.reportCouponUsed()
                binding.stepOneView.visibility = View.VISIBLE
                binding.stepTwoView.visibility = View.GONE
            }
            else -> {
                this.dismiss()
            }
        }

    }


    /**
     * Finishes the whole host activity after navigating, and leaves the stored step unchanged, so
     * the tutorial resumes at the same step next time.
     */
    private fun onCloseClicked(view: View) {
        Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 104)).navigation()
        requireActivity().finish()
    }

    private fun bindListeners() {
        binding.nextButton.setOnClickListener { onNextClicked(it) }

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        binding.doneButton.setOnClickListener { onDoneClicked(it) }

        // Chains three colored pieces into one builder; append returns the same builder, so start
        // and line2 both refer to spanBuilder.
        val spanBuilder = SpannableStringBuilder()
        val spanUtils = SpanUtils()

        val start = spanBuilder.append(
            spanUtils.buildColoredText(
                this.getString(R.string.ibh),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 170))
            )
        )

        val line2 = start.append(
            spanUtils.buildColoredText(
                this.getString(R.string.m6b),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 209))
            )
        )

        line2.append(
            spanUtils.buildColoredText(
                this.getString(R.string.e68),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 114))
            )
        )
        binding.descriptionView.setText(spanBuilder)
        binding.descriptionView.setText(spanBuilder)
    }

    /**
     * The increment runs updateStep before the new value is saved; for example, from step 1 this
     * shows step 2 and then stores 2.
     */
    private fun onNextClicked(view: View) {
        stepIndex++
        MmkvStore.getInstance().counter = stepIndex
    }


    /**
     * From step 2 this stores 3, which makes showIfNeeded skip the dialog from then on; the
     * increment to 3 already reaches updateStep's dismiss branch.
     */
    private fun onDoneClicked(view: View) {
        Router2.getInstance().build(TextDecoder.decode(byteArrayOf(), 235)).navigation()
        stepIndex++
        MmkvStore.getInstance().counter = stepIndex
        this.dismiss()
    }


    override fun getDialogStyle(): Int {
        return DimensionCache.getDimensionPx()
    }

    fun showIfNeeded(manager: FragmentManager) {
        // A stored counter of 2 or lower still shows the dialog; a finished tutorial stored as 3
        // or more returns here.
        if (MmkvStore.getInstance().counter > 2) return
        this.showDialog(manager, TextDecoder.decode(byteArrayOf(), 94))
    }

    override fun getBackgroundDrawable(): Drawable {
        return RoundRectDrawable(context, 0)
    }

    override val dialogHeight: Int get() {
        return DimensionCache.getDp48Px()
    }

    override fun onDismissed() {
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // binding must be assigned before stepIndex, because setting stepIndex runs updateStep,
        // which reads binding right away.
        binding = TutorialDialogBinding.inflate(inflater, container, false)
        stepIndex = MmkvStore.getInstance().counter
        bindListeners()
        return binding
    }

    private fun playStepAnimation() {
        val animatorView: LottieAnimationView =
            binding.animationView
        // Canceling lets the previous step's listener remove itself before a new one is added.
        if (animatorView.isAnimating) {
            animatorView.cancelAnimation()
        }
        animatorView.repeatCount = ValueAnimator.INFINITE
        animatorView.repeatMode = ValueAnimator.RESTART
        // Removing every listener on cancel or end keeps listeners from piling up across steps.
        animatorView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animatorView.removeAllAnimatorListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animatorView.removeAllAnimatorListeners()
            }
        })

        // Step 0 plays one animation and step 1 the other; step 2 never calls this method.
        if (stepIndex == 0) {
            animatorView.setAnimation(R.raw.j5c)
        } else {
            animatorView.setAnimation(R.raw.fr6)
        }
        animatorView.playAnimation()
    }
}
