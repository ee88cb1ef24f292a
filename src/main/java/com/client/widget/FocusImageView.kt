/*
 * Image view that marks a focus point. showAt centres it on a point and plays a focus animation.
 * showSucceed and showFail then swap in a result image and hide the view one second later. The
 * three images come from styled attributes read once at construction. The view starts GONE and
 * must sit in a FrameLayout so showAt can place it by margins.
 */
package com.client.widget

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.text.codec.core.impl.StringCipher
import com.common.text.StringDecoder
import com.ralsaria.android.R

class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val unsetValue = -1
    var focusImg: Int = unsetValue
    var focusSucceedImg: Int = unsetValue
    private var focusFailImg: Int = unsetValue
    private val focusAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.ei9)

    private val handler = Handler()

    init {
        visibility = GONE

        // Indices follow this array: 0 is xhy (fail image), 1 is h1q (focus image), 2 is ogc
        // (succeed image).
        val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.xhy, R.attr.h1q, R.attr.ogc))
        focusImg = a.getResourceId(1, unsetValue)
        focusSucceedImg = a.getResourceId(2, unsetValue)
        focusFailImg = a.getResourceId(0, unsetValue)
        a.recycle()

        // Construction throws unless all three ids were found.
        if (focusImg == unsetValue || focusSucceedImg == unsetValue || focusFailImg == unsetValue) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 221))
        }
    }

    fun showSucceed() {
        setImageResource(focusSucceedImg)
        handler.removeCallbacks(null, null)
        // Hides after 1000 ms; the animation started by showAt is not cancelled here.
        handler.postDelayed({
            visibility = GONE
        }, 1000)

    }

    fun showFail() {
        setImageResource(focusFailImg)
        handler.removeCallbacks(null, null)
        handler.postDelayed({
            visibility = GONE
        }, 1000)

    }

    // 传入的是中心点位置坐标
    fun showAt(point: Point) {
        if (focusImg == unsetValue || focusSucceedImg == unsetValue || focusFailImg == unsetValue) {
            throw RuntimeException(StringCipher.decode(byteArrayOf(), 136))
        }
        // The cast throws ClassCastException unless the parent is a FrameLayout.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        // Offsets by half the measured size to centre the view: point (300, 500) with an 80x60
        // view gives leftMargin 260 and topMargin 470. While the measured size is still 0, the
        // top-left corner lands on the point.
        layoutParams.topMargin = point.y - measuredHeight / 2
        layoutParams.leftMargin = point.x - measuredWidth / 2

        setLayoutParams(layoutParams)
        visibility = VISIBLE
        setImageResource(focusImg)
        startAnimation(focusAnimation)
    }

    fun reset() {
    }
}
