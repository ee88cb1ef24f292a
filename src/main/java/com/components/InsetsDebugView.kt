package com.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.binding4.LogUtils
import app.security.strings.codec.impl.StringCodec
import com.util.text.StringDecoder

class InsetsDebugView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (systemInsets.top > 0) return insets
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        val message = StringCodec.decode(byteArrayOf(), 125) + systemInsets +
                StringCodec.decode(byteArrayOf(), 108) + hashCode() +
                StringDecoder.decode(byteArrayOf(), 174) + insets.isConsumed
        LogUtils.logWarn(message)
        if (systemInsets.top != measuredHeight) requestLayout()
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = resolveMeasure(
            widthMeasureSpec
        ) { widthMode, widthSize ->
            widthSize
        }


        val heightSpecSize = resolveMeasure(
            heightMeasureSpec
        ) { heightMode, heightSize ->
            systemInsets.top
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    private inline fun resolveMeasure(measureSpec: Int, block: (mode: Int, size: Int) -> Int): Int {
        return block(
            MeasureSpec.getMode(measureSpec), MeasureSpec.getSize(measureSpec)
        )
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 8)

    }
}
