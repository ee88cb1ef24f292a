/*
 * Wraps a string in a single foreground color span that covers all of its text.
 */
package app.tracking.events

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class SpanUtils {

    fun buildColoredText(text: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(text)
        val span = ForegroundColorSpan(color)
        // EXCLUSIVE_INCLUSIVE means text appended later at the end also takes the color, while
        // text inserted at the start does not.
        builder.setSpan(span, 0, builder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }
}
