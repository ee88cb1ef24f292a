/*
 * Draws a vertical slider as a rounded track, a filled bar rising from the bottom and a circular
 * knob. Dragging sets the progress from the touch height, and the listener hears the new value.
 * The range is 0 to 6, or 0 to 255 when the first styled attribute read in init is true. Each
 * method that uses maxProgress sets it from extendedRange first, so the value is never the initial
 * 0 when it divides or clamps.
 */
package com.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.ui.settings.live.callback.IntListener
import app.text.StringDecoder
import app.util3.DensityConverter as DimensUtils
import com.ralsaria.android.R
import kotlin.jvm.JvmOverloads

class VerticalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyledAttrs: Int = 0
)
    : View(context, attrs, defStyledAttrs) {
    /**
     * 滑动条的宽度
     */
    private val barWidth =
        DimensUtils.dpToPx(
            context,
            13f
        )
    /**
     * 滚动条颜色
     */
    private val topColor =
        Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            159
        ) )
    private val barColor =
        Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            35
        ) )
    private val knobColor =
        Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            32
        ) )
    private val paint = Paint()
    /**
     * 当前进度
     */
    private var progress = 0
    /**
     * 最大进度
     */
    private var maxProgress = 0
    /**
     * Called only for touch-driven changes; setProgress does not call it.
     */
    private var progressListener: IntListener? = null
    private var extendedRange = false

    private fun setProgressInternal(value: Int) {
        maxProgress = if (extendedRange) 255 else 6
        progress = value.coerceAtLeast(0).coerceAtMost(maxProgress)
        invalidate()
    }

    private fun setProgressFromY(y: Float) {
        maxProgress = if (extendedRange) 255 else 6
        val inRangeY = y.coerceAtLeast(0F).coerceAtMost(height.toFloat())
        // y = 0 gives maxProgress and y = height gives 0. With height 300, maxProgress 6 and y =
        // 100: 200 / 300 × 6 = 4, truncated toward zero.
        setProgress2(((height - inRangeY) / height * maxProgress).toInt())
    }

    /**
     * 绘制前景进度条
     */
    private fun drawBar(canvas: Canvas) {
        maxProgress = if (extendedRange) 255 else 6
        val padding = (width - barWidth) / 2
        paint.color = barColor
        val radius = width / 2f
        val rectF = RectF(
            padding.toFloat(),
            height - progress.toFloat() / maxProgress * height,
            (width - padding).toFloat(),
            height.toFloat()
        )
        // Skips the bar when its height is at most half the view width, the corner radius, so no
        // round rectangle shorter than its own corners is drawn.
        if (rectF.top >= height - radius) {
            return
        }
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }

    private fun drawKnob(canvas: Canvas) {
        maxProgress = if (extendedRange) 255 else 6
        // 计算滑钮中心点
        val knobLeft = width / 2
        val knobTop = height - progress.toFloat() / maxProgress * height
        // The knob centre is kept at least one radius from each end. In between, it sits one
        // radius below the bar top: with width 40, height 300, maxProgress 6 and progress 3,
        // knobTop 150 gives a centre of 170, and progress 0 gives 280.
        val top = when {
            knobTop <= knobLeft -> knobLeft.toFloat()
            knobTop > knobLeft && knobTop <= height - 2 * knobLeft -> knobTop + knobLeft
            else -> (height - knobLeft).toFloat()
        }

        paint.color = knobColor
        canvas.drawCircle((width / 2).toFloat(), top, knobLeft.toFloat(), paint)
    }

    /**
     * 绘制底部的滑动条
     */
    private fun drawTrack(canvas: Canvas) {
        val radius = width / 2f
        val padding = (width - barWidth) / 2
        val trackRF = RectF(padding.toFloat(), 0f, (width - padding).toFloat(), height.toFloat())
        // The single Paint is recoloured before every shape. Track, bar and knob are drawn in this
        // order, so each later shape covers the ones before it.
        paint.color = topColor
        canvas.drawRoundRect(trackRF, radius, radius, paint)
    }

    private fun setProgress2(progress: Int) {
        setProgressInternal(progress)
        progressListener?.onValueChanged(progress)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val canvas = canvas ?: return

        drawTrack(canvas)
        drawBar(canvas)
        drawKnob(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }



    override fun onTouchEvent(event: MotionEvent?): Boolean {
        maxProgress = if (extendedRange) 255 else 6
        val event = event ?: return true

        // ACTION_DOWN changes no progress. Because true is returned, the view still gets the MOVE
        // and UP events of the gesture.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            // 设置进度条进度
            setProgressFromY(event.y)
        }

        // Events below the bottom edge are declined. Negative y still counts as inside.
        if(event.y < height) return true
        return false
    }

    fun setOnProgressCallback(callback: IntListener){
        this.progressListener = callback
    }

    init {
        val typedArray = context.obtainStyledAttributes(
        attrs, intArrayOf(
            R.attr.ejr,
                R.attr.b54,
                R.attr.d02
            )
        )
        // Index 0 is the first attribute in the requested array.
        this.extendedRange = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    fun setProgress(progress: Int) {
        // Clamps into the current range and redraws, but does not notify the listener.
        setProgressInternal(progress)
        invalidate()
    }

    fun clearState(){
        // 空实现
    }
}
