/*
 * Builds a SpannableString by setting its text first and then styling chosen words through chained
 * calls, each of which returns the same builder. Every styling call passes its words to
 * applySpans. That function finds the first occurrence of each word in the current text and hands
 * the range to a lambda, which attaches one span per match. Spans use SPAN_EXCLUSIVE_EXCLUSIVE, so
 * text later inserted at a span's edges is not covered. The result is read from the text property
 * after the chain.
 */
package app.util3

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

class SpanBuilder {
    /**
     * Starts empty so initText can tell whether text was already set. Only the builder itself can
     * reassign it.
     */
    var text: SpannableString = SpannableString("")
        private set

    fun initText(initText: String): SpanBuilder {
        // Text is replaced only while it is still empty. Once a non-empty string is set, later
        // calls are ignored and any spans already applied survive.
        if (text.isEmpty()) {
            text = SpannableString(initText)
        }
        return this
    }

    // 添加颜色
    fun addForegroundColor(color: Int, vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加背景颜色
    fun addBackgroundColor(color: Int, vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加绝对尺寸
    fun addAbsoluteSize(size: Int, vararg words: String): SpanBuilder {
        // The true flag makes the size read as dip rather than pixels.
        applySpans({ start, end ->
            text.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加样式（粗体、斜体等）
    fun addStyle(style: Int, vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加下划线
    fun addUnderline(vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加上标
    fun addSuperscript(vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加下标
    fun addSubscript(vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加删除线
    fun addStrikethrough(vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加可点击的文本
    fun addClickable(span: ClickableSpan, vararg words: String): SpanBuilder {
        applySpans({ start, end ->
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 添加 ImageSpan
    fun addImageSpan(drawable: Drawable, vararg words: String, align: Int = ImageSpan.ALIGN_BASELINE): SpanBuilder {
        // Because words is a vararg placed before align, a caller must pass align by name to
        // change it from baseline.
        applySpans({ start, end ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            text.setSpan(ImageSpan(drawable, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *words)
        return this
    }

    // 内部函数：遍历并应用 spans
    private fun applySpans(action: (start: Int, end: Int) -> Unit, vararg words: String) {
        for (word in words) {
            // Skipping empty words avoids indexOf("") returning 0 and placing an empty range at
            // the start.
            if (word.isEmpty()) continue
            // Only the first match counts. In "buy now, buy later", the word "buy" spans 0 to 3
            // and the second "buy" stays plain.
            val start = text.indexOf(word)
            // A word that is not found gives -1 and is skipped without any error.
            if (start >= 0) {
                val end = start + word.length
                action(start, end)
            }
        }
    }
}
