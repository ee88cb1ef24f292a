/*
 * Builds SpannableStrings in which given words of a text are resized, coloured, given a background
 * or made bold. Each public function copies the text into a new SpannableString and finds each
 * word with indexOf. It hands that start and end to the private setters. Each setter attaches one
 * span with SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of a word is not
 * covered. Only the first occurrence of a word is marked.
 */
package app.binding.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

@Suppress("unused")
object SpanHelper {
    private
    fun setBackgroundSpan(string: SpannableString, @ColorInt color: Int, start: Int, end: Int) {
        string.setSpan(
            BackgroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private
    fun setSizeSpan(string: SpannableString, size: Int, start: Int, end: Int) {
        // The true flag makes size a dip value rather than raw pixels.
        string.setSpan(
            AbsoluteSizeSpan(size, true), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private
    fun setForegroundSpan(string: SpannableString, @ColorInt color: Int, start: Int, end: Int) {
        string.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private
    fun setBoldSpan(string: SpannableString, bold: Boolean, start: Int, end: Int) {
        // Does nothing when bold is false, so callers can pass their flag straight through.
        if (bold) string.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun applySizeSpans(text: String, words: Array<String?>, size: Int, bolded: Boolean): SpannableString {
        val string = SpannableString(text)

        // A size of zero or less returns the text with no spans at all, bold included.
        if (size <= 0) return string

        for (word in words) {
            word ?: continue
            // indexOf is case-sensitive and finds only the first match: in "a b a" the word "a"
            // spans 0 to 1 and the second "a" stays plain.
            val start = text.indexOf(word)
            if (start < 0) continue // a word that is not found gets no span
            setSizeSpan(string, size, start, start + word.length)
            setBoldSpan(string, bolded, start, start + word.length)
        }

        return string
    }

    /**
     * applySizeSpans with bold turned off.
     */
    fun applySizes(text: String, words: Array<String?>, size: Int): SpannableString =
        applySizeSpans(text, words, size, false)

    fun applyForegroundSpans(text: String, words: Array<String?>, size: Int, bolded: Boolean): SpannableString {
        val string = SpannableString(text)

        // Only a value of exactly 0 returns the text without spans.
        if (size == 0) return string

        for (word in words) {
            word ?: continue
            val start = text.indexOf(word)
            if (start < 0) continue // a word that is not found gets no span
            setForegroundSpan(string, size, start, start + word.length)
            setBoldSpan(string, bolded, start, start + word.length)
        }

        return string
    }

    /**
     * applyForegroundSpans with bold turned off.
     */
    fun applyForegrounds(text: String, words: Array<String?>, size: Int): SpannableString =
        applyForegroundSpans(text, words, size, false)

    fun applyBackground(text: String, word: String?, size: Int, @ColorInt color: Int): SpannableString {
        val string = SpannableString(text)

        // A null word or a color of 0 returns the text unstyled, so the size span is skipped as
        // well.
        if (word == null || color == 0) return string

        val start = text.indexOf(word)
        if (start < 0) return string

        // Size and background cover the same range, the first match of word only.
        setSizeSpan(string, size, start, start + word.length)
        setBackgroundSpan(string, color, start, start + word.length)

        return string
    }

    /**
     * Applies size, text colour and optional bold to the first match of one word; a null word, a
     * color of 0 or an absent word returns the text without spans.
     */
    fun applyColorAndSize(text: String, word: String?, size: Int, @ColorInt color: Int, bolded: Boolean): SpannableString {
        val string = SpannableString(text)

        if (word == null || color == 0) return string

        val start = text.indexOf(word)
        if (start < 0) return string

        setSizeSpan(string, size, start, start + word.length)
        setForegroundSpan(string, color, start, start + word.length)
        setBoldSpan(string, bolded, start, start + word.length)

        return string
    }
}
