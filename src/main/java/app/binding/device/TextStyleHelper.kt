/*
 * Builds SpannableStrings that restyle the first occurrence of given substrings within a text.
 * Each public method finds a substring with indexOf, turns the match into a start-to-end range and
 * passes it to private setters that attach size, color, background or bold spans. The spans use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not pick up the style.
 * sizeSubstrings and colorSubstrings forward to the bold variants with bold off, and every method
 * returns a new SpannableString that stays unstyled when its guard fails.
 */
package app.binding.device

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object TextStyleHelper {

    private fun setBackgroundColor(spannable: SpannableString, backgroundColor: Int, start: Int, end: Int) {
        spannable.setSpan(BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setAbsoluteSize(spannable: SpannableString, fontSize: Int, start: Int, end: Int) {
        // The true flag makes fontSize a dip value, so the size scales with screen density.
        spannable.setSpan(AbsoluteSizeSpan(fontSize,true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setForegroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * A false isBold attaches no span at all, so callers can pass the flag straight through.
     */
    private fun setBold(spannable: SpannableString, isBold: Boolean, start: Int, end: Int) {
        if (isBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun sizeAndBoldSubstrings(text: String, strList: Array<String?>, fontSize: Int, isBold: Boolean): SpannableString {
        return SpannableString(text).also {
            // A zero or negative size returns the plain text with no spans, bold included.
            if (fontSize <= 0) return@also

            for (str in strList) {
                if (str == null) continue

                // Only the first occurrence is styled; for text "Pay 5 of 5" and str "5",
                // startIndex is 4 and endIndex 5, so the second 5 stays plain.
                val startIndex = text.indexOf(str)
                if (startIndex < 0) {
                    // A substring missing from text ends the whole loop, so later entries in
                    // strList stay unstyled even if present, while null entries are only skipped.
                    return@also
                }

                val endIndex = startIndex + str.length
                setAbsoluteSize(it, fontSize, startIndex, endIndex)
                setBold(it, isBold, startIndex, endIndex)
            }
        }
    }

    fun sizeColorBoldSubstring(text: String, str: String?, fontSize: Int, color: Int, isBold: Boolean): SpannableString {
        return SpannableString(text).also {
            // Color 0 (fully transparent) acts as no color and returns the text unstyled; fontSize
            // is not checked here, unlike in sizeAndBoldSubstrings.
            if (str == null || color == 0) return@also

            val startIndex = text.indexOf(str)
            if (startIndex < 0) {
                return@also
            }

            val endIndex = startIndex + str.length
            setAbsoluteSize(it, fontSize, startIndex, endIndex)
            setForegroundColor(it, color, startIndex, endIndex)
            setBold(it, isBold, startIndex, endIndex)
        }
    }

    fun sizeBackgroundSubstring(text: String, str: String?, fontSize: Int, color: Int): SpannableString {
        return SpannableString(text).also {
            if (str == null || color == 0) return@also

            val startIndex = text.indexOf(str)
            if (startIndex < 0) {
                return@also
            }

            val endIndex = startIndex + str.length
            setAbsoluteSize(it, fontSize, startIndex, endIndex)
            setBackgroundColor(it, color, startIndex, endIndex)
        }
    }

    fun sizeSubstrings(text: String, strList: Array<String?>, fontSize: Int): SpannableString {
        return sizeAndBoldSubstrings(text, strList, fontSize, false)
    }

    fun colorSubstrings(text: String, strList: Array<String?>, color: Int): SpannableString {
        return colorAndBoldSubstrings(text, strList, color, false)
    }

    fun colorAndBoldSubstrings(text: String, strList: Array<String?>, color: Int, isBold: Boolean): SpannableString {
        return SpannableString(text).also {
            // Color 0 skips all styling, bold included, even when isBold is true.
            if (color == 0) return@also

            for (str in strList) {
                if (str == null) continue

                val startIndex = text.indexOf(str)
                if (startIndex < 0) {
                    return@also
                }

                val endIndex = startIndex + str.length
                setForegroundColor(it, color, startIndex, endIndex)
                setBold(it, isBold, startIndex, endIndex)
            }
        }
    }
}
