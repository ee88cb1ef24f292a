/*
 * Defines a tutorial step whose notice carries a message with its second part coloured. createStep
 * builds the FlowNotice, fills its message from buildHighlightedText, then sets position and
 * suffix before returning it. createFragment gives the fragment factory a callback that routes
 * through notifyFragment to the caller's notifier. The step reports ready for any data and
 * supplies its own icon and background drawables.
 */
package app.alerts.cleanup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.download.model.TripleConsumer
import app.catalog.model.FlowNotice
import app.ui.loading.FragmentFactory
import app.route.registry.TutorialStep
import app.util2.codec.strings.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class HighlightTextStep : TutorialStep() {
    companion object {
        private fun notifyFragment(
            notifier: TripleConsumer<Fragment, Boolean, Boolean>,
            element: Fragment,
            takeIf: Boolean,
            takeIf1: Boolean,
        ) {
            notifier.accept(element, false, takeIf1)
        }

    }
    
    override fun createStep(): FlowNotice {
        val step = FlowNotice(
                level = 2,
            key = StringDecoder.decode(byteArrayOf(), 17),
            title = TextDecoder.decode(byteArrayOf(), 234),
            detail = "",
            primaryText = TextDecoder.decode(byteArrayOf(), 73),
            secondaryText = StringDecoder.decode(byteArrayOf(), 26),
            message = buildHighlightedText(),
            icon = "",
            note = ""
        )
        step.setPosition(26)
        step.setSuffix(StringDecoder.decode(byteArrayOf(), 158))
        
        return step
    }
    
    /**
     * Joins two decoded strings and colours the second; the span offsets assume concat puts them
     * end to end with nothing in between. For a 5-character first part and a 3-character second,
     * the span covers indices 5 to 8, with 8 excluded.
     */
    private fun buildHighlightedText(): CharSequence {
        val normalText = TextDecoder.decode(byteArrayOf(), 239)
        val highlightText = TextDecoder.decode(byteArrayOf(), 63)
        val fullText = StringHelper.concat(normalText, highlightText)
        
        // A SpannableString is needed because a plain String cannot hold the colour span.
        val spannable = SpannableString(fullText)

        // Colour only the appended second part
        val blue = Color.parseColor(StringDecoder.decode(byteArrayOf(), 228))
        // Inclusive-exclusive means text inserted at the span's start takes the colour, while text
        // added after its end does not.
        spannable.setSpan(
            ForegroundColorSpan(blue),
            normalText.length,
            normalText.length + highlightText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        return spannable
    }
    
    /**
     * Returns true for every input, null included.
     */
    override fun isReady(data: Any?) = true
    
    override fun createFragment(notifier: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        // The factory's callback is adapted to the caller's notifier through notifyFragment rather
        // than passed straight through.
        return FragmentFactory.createFragment { fragment, b, b1 -> notifyFragment(notifier, fragment, b, b1) }
    }
    
    override fun getIconRes() = R.drawable.tutorial_highlight_icon
    override fun getBackgroundRes() = R.drawable.tutorial_highlight_background
}
