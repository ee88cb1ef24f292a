/*
 * Colours a character range of a SpanBuilder's text and is shaped as a (start, end) action for
 * SpanBuilder.forEachMatch.
 */
package app.binding.profile

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class ColorSpanSetter(val builder: SpanBuilder, @ColorInt val color: Int) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) {
        // The exclusive-exclusive flag means text inserted at either edge of the range is not
        // coloured.
        builder.text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
