package com.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.security.strings.codec.impl.StringCodec

class WindowInsetsView : View {
    @JvmField
    val systemInsets = Rect()

    @JvmOverloads
    constructor(context: Context) : this(context, null, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val safeInsetSelf =
            systemInsets.top > 0
        if (safeInsetSelf) {
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        if (systemInsets.top != measuredHeight) requestLayout()
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = resolveMeasure(widthMeasureSpec, ) { widthMode, widthSize ->
            widthSize
        }


        val heightSpecSize = resolveMeasure(heightMeasureSpec) { heightMode, heightSize ->
            systemInsets.top
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    private inline fun <T> resolveMeasure(measureSpec: Int, block: (mode: Int, size: Int) -> T): T {
        return block(
            MeasureSpec.getMode(measureSpec), MeasureSpec.getSize(measureSpec)
        )
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringCodec.decode(byteArrayOf(), 34)
        }
    }
}
