/*
 * Converts sizes between px, dp, sp and other units using the system display metrics, and measures
 * a view outside any layout pass to report its width and height. Every method reads
 * Resources.getSystem() on each call, so results follow the device-wide metrics rather than any
 * configuration tied to one Context.
 */
package app.coroutine

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DimensionUtils {
    val instance: DimensionUtils get() = this

    /**
     * px转换为dp
     */
    fun pxToDp(pxValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before toInt truncates, which rounds half up for non-negative input: 100px at
        // density 2.75 gives 36.36 + 0.5, so 36.
        return (pxValue / density + 0.5f).toInt()
    }

    /**
     * dp转换为px
     */
    fun dpToPx(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Example at density 2.75: 10dp gives 27.5 + 0.5 = 28.0, so 28px.
        return (dpValue * density + 0.5f).toInt()
    }

    fun pxToSp(pxValue: Float): Int {
        // scaledDensity includes the user's font scale, so the same px value maps to fewer sp when
        // larger text is chosen.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    fun spToPx(spValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 将指定单位的数值换算为px
     */
    fun convertDimension(value: Float, unit: Int): Float {
        // A unit not listed below leaves the result at 0.
        var result = 0F
        val metrics = Resources.getSystem().displayMetrics
        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> result = value
            TypedValue.COMPLEX_UNIT_DIP -> result = value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> result = value * metrics.scaledDensity
            // Points are 1/72 inch, so 72pt at xdpi 320 gives 320px. Physical units use only the
            // horizontal dpi.
            TypedValue.COMPLEX_UNIT_PT -> result = value * metrics.xdpi * (1F / 72)
            TypedValue.COMPLEX_UNIT_IN -> result = value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> result = value * metrics.xdpi * (1F / 25.4F)
        }
        return result
    }

    fun measureView(view: View): IntArray {
        // 先测量一下再报出高宽
        var layoutParams = view.layoutParams
        // The fallback params are used only for this measurement and are never assigned to the
        // view.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // With a zero, unspecified parent spec, a positive width becomes an exact spec;
        // MATCH_PARENT and WRAP_CONTENT become unspecified.
        val widthSpec: Int = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        val heightSpec: Int = if (layoutParams.height > 0) {
            View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Each of these two helpers runs a full measure pass.
     */
    fun getMeasuredWidth(view: View) = measureView(view)[0]

    fun getMeasuredHeight(view: View) = measureView(view)[1]

}
