/*
 * Holds a SpannableString and applies spans to the first occurrence of each given keyword.
 */
package app.binding.profile

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan

class SpanBuilder() {

    var text = SpannableString("")

    fun forEachMatch(action: (Int, Int) -> Unit, vararg keywords: String) {
        for (item in keywords) {
            if (item.isNotEmpty()) {
                // Only the first occurrence is found: in "Read terms and terms" the keyword
                // "terms" gives the range 5 to 10.
                val index = this.text.indexOf(item)
                if (index >= 0) {
                    action(index, index + item.length)
                }
            }
        }
    }

    /**
     * Returns this builder so calls can be chained.
     */
    fun applySpan(span: ClickableSpan, vararg keywords: String): SpanBuilder {
        forEachMatch({ start, end ->
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *keywords)
        return this
    }
}
