/*
 * Fits a single child of fixed design size to the available width by scaling it, when mode is 4
 * and both content dimensions are positive; otherwise it lays out like a plain FrameLayout.
 * setContent stores the design size and adds the child, onMeasure derives scale from the measured
 * width, and onLayout applies it, so layout relies on a measure pass having run first.
 */
package app.throttle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.strings.StringDecoder

class ScaledFrameLayout : FrameLayout {

    private var contentWidth = 0
    private var contentHeight = 0
    private var mode = 0
    private var scale = 1f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both dimensions must be positive, which keeps measureScaled from dividing by zero.
     */
    private fun isScalingEnabled(): Boolean {
        return mode == 4 && contentWidth > 0 && contentHeight > 0
    }

    private fun layoutScaled(l: Int, t: Int, r: Int, b: Int) {
        val child: View? = getChildAt(0)
        if (child != null) {
            // Example: a 400x300 parent with no padding and 800x600 content gives left -200, top
            // -150, right 600 and bottom 450, an 800x600 box centred on the parent.
            val sl: Int = -((contentWidth - (r - l - paddingStart - paddingEnd)) / 2)
            val st: Int = -((contentHeight - (b - t - paddingTop - paddingBottom)) / 2)
            val sr: Int = (r - l) + ((contentWidth - (r - l - paddingStart - paddingEnd)) / 2)
            val sb: Int = (b - t) + ((contentHeight - (b - t - paddingTop - paddingBottom)) / 2)

            // Scaling about the view's default centre pivot shrinks that centred box onto the
            // inner area, by 0.5 in the example.
            child.scaleX = scale
            child.scaleY = scale
            child.layout(sl + paddingStart, st + paddingTop, sr - paddingEnd, sb - paddingBottom)
        }
    }

    private fun measureScaled(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child: View? = getChildAt(0)
        if (child != null) {
            val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // Example: a padded width of 400 and a contentWidth of 800 give 0.5.
            scale = (width - paddingStart - paddingEnd).toFloat() / contentWidth.toFloat()
            // Height follows the aspect ratio, 600 * 0.5 = 300, truncated, plus vertical padding.
            val scaledHeight: Int = (contentHeight.toFloat() * scale).toInt() + paddingTop
            setMeasuredDimension(width, scaledHeight + paddingBottom)
            // The child is measured at its full unscaled size; only its drawing is scaled.
            child.measure(
                MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    fun setContent(view: View, contentWidth: Int, contentHeight: Int, mode: Int) {
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight
        this.mode = mode
        // Scale stays 1 until the next measure pass recomputes it.
        this.scale = 1f
        addView(view)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isScalingEnabled()) {
            layoutScaled(l, t, r, b)
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScalingEnabled()) {
            measureScaled(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 118)
    }
}
