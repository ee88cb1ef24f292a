/*
 * Shrinks a text view's font so the text's measured width fits inside the padded width. The size
 * is searched between minTextSize and the size the view had when it was built. A resize runs
 * whenever the width changes and on every text change. Trial sizes are measured on a private
 * Paint, and the chosen size is applied in pixels.
 */
package com.quarevel.autosize

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.binding4.LogUtils
import app.text.codec.bytes.strings.ByteStringDecoder
import com.strings.decode.StringDecoder
import com.ralsaria.android.R

class AutoSizeTextView : AppCompatTextView {
    /** Minimum text size for this text view */
    var minTextSize: Float = 0f
    /**
     * Upper bound for every search, captured once after styles are applied. Later setTextSize
     * calls never raise it.
     */
    private var maxTextSize = 0f
    /**
     * Scratch paint for measuring, so trial sizes never touch the paint that draws the view.
     */
    private var paint: Paint? = null

    constructor(context: Context?) : super(context!!, null) {
        paint = Paint()
        maxTextSize = textSize
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.rtc)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint = Paint()
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.jq9), defStyle, 0)
        // Index 0 is the only attribute requested, R.attr.jq9. It is read in pixels and falls back
        // to 10 when unset.
        minTextSize = typedArray.getDimension(0, 10f)
        typedArray.recycle()
        maxTextSize = textSize
        LogUtils.Logger.logDeprecatedB(
                StringDecoder.decode(byteArrayOf(), 44),
                ByteStringDecoder.decode(byteArrayOf(), 204) + maxTextSize + StringDecoder.decode(byteArrayOf(), 30) + minTextSize
        )
    }

    /**
     * Shrinks the text size until the text fits into the given width
     */
    private fun resizeText(
            value: String?,
            width: Int,
    ) {
        // During construction the width is still 0, so this return also keeps the method from
        // reaching paint before it exists.
        if (width <= 0 || value == null || value.isEmpty()) return

        // Get the available text width
        val newWidth = width - paddingLeft - paddingRight
        LogUtils.Logger.logDeprecatedB(
                ByteStringDecoder.decode(byteArrayOf(), 13),
                StringDecoder.decode(byteArrayOf(), 179) + newWidth
        )

        paint!!.set(getPaint())
        // Measure the text at the maximum text size
        paint!!.textSize = maxTextSize

        if (paint!!.measureText(value)
            <= newWidth) {
            // The text fits at the maximum size
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
            return
        }

        // Calculate the text size using binary search
        var min = minTextSize
        var max = maxTextSize
        LogUtils.Logger.logDeprecatedB(
                StringDecoder.decode(byteArrayOf(), 80),
                ByteStringDecoder.decode(byteArrayOf(), 237) + max + StringDecoder.decode(byteArrayOf(), 49) + min
        )
        // Bisects until the interval is at most 0.5 px. For example, with min 10, max 40 and
        // newWidth 200, a trial of 25 measuring 250 sets max to 25, and a trial of 17.5 measuring
        // 175 sets min to 17.5. The loop is skipped if minTextSize is not below maxTextSize.
        while (max - min > 0.5f) {
            val size = (min + max) / 2
            paint!!.textSize = size
            if (paint!!.measureText(value) >= newWidth) max = size
            else min = size
        }
        LogUtils.Logger.logDeprecatedB(
                ByteStringDecoder.decode(byteArrayOf(), 167),
                StringDecoder.decode(byteArrayOf(), 218) + min
        )

        // min is applied because only sizes that measured narrower than newWidth, or the starting
        // minTextSize, ever reach it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, min)
    }

    override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
    ) {
        if (w != oldw) {
            resizeText(text.toString(), w)
        }
    }

    override fun onTextChanged(
            text: CharSequence,
            start: Int,
            before: Int,
            after: Int,
    ) {
        // Before the first layout the width is 0, so the first fit comes from onSizeChanged.
        resizeText(text.toString(), width)
    }

    companion object {
        private val TAG = ByteStringDecoder.decode(byteArrayOf(), 149)
    }
}
