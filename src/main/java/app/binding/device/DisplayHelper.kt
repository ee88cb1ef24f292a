/*
 * Converts values between pixels and density-based, font-scaled or physical units, and measures a
 * view outside of a layout pass. Each method reads the display metrics afresh through
 * getResources, which takes them from the application object that AppContextHolder holds.
 * measureView builds the measure specs from the view's own layout params and then runs a measure;
 * measureWidth and measureHeight just pick one entry from its result.
 */
package app.binding.device

import app.base.framework.AppContextHolder

/**
 * DisplayHelper - 显示辅助类
 * 
 * 提供显示相关的实用方法：
 * - 尺寸单位转换
 * - 视图测量
 * - 资源访问
 */
internal object DisplayHelper {

    fun getResources(): android.content.res.Resources {
        return AppContextHolder.getApplication().resources
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest whole number, so 25px at density 2.0
     * gives 12.5 + 0.5 = 13dp.
     */
    fun pxToDp(value: Float): Int {
        val metrics = getResources().displayMetrics
        return (value / metrics.density + 0.5f).toInt()
    }

    fun dpToPx(value: Float): Int {
        val metrics = getResources().displayMetrics
        return (value * metrics.density + 0.5f).toInt()
    }

    /**
     * scaledDensity includes the user's font scale, so the same px value gives a different sp when
     * the system font size changes.
     */
    fun pxToSp(value: Float): Int {
        val metrics = getResources().displayMetrics
        return (value / metrics.scaledDensity + 0.5f).toInt()
    }

    fun spToPx(value: Float): Int {
        val metrics = getResources().displayMetrics
        return (value * metrics.scaledDensity + 0.5f).toInt()
    }

    /**
     * Unit codes 0 to 5 select the scale factor, and any other code yields 0f; the physical units
     * use only xdpi, so 72pt or 25.4mm each come out as xdpi pixels.
     */
    fun convertUnit(value: Float, unit: Int): Float {
        val metrics = getResources().displayMetrics
        return when (unit) {
            0 -> value // DIMENSION_PIXEL
            1 -> value * metrics.density // DIMENSION_DP
            2 -> value * metrics.scaledDensity // DIMENSION_SP
            3 -> value * metrics.xdpi * (1f / 72) // DIMENSION_PT
            4 -> value * metrics.xdpi // DIMENSION_IN
            5 -> value * metrics.xdpi * (1f / 25.4f) // DIMENSION_MM
            else -> 0f
        }
    }

    fun measureView(view: android.view.View): IntArray {
        var params = view.layoutParams
        // A view not yet attached to a parent may have no params, so it is measured as
        // match-parent wide and wrap-content tall.
        if (params == null) {
            params = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // With a parent spec of 0 and no padding, a positive width is measured exactly and
        // match-parent or wrap-content widths are left unconstrained.
        val widthSpec = android.view.ViewGroup.getChildMeasureSpec(
            0, 0, params.width
        )
        // Only a positive height is fixed; zero, match-parent and wrap-content let the view choose
        // its own height.
        val heightSpec = if (params.height > 0) {
            android.view.View.MeasureSpec.makeMeasureSpec(
                params.height,
                android.view.View.MeasureSpec.EXACTLY
            )
        } else {
            android.view.View.MeasureSpec.makeMeasureSpec(
                0,
                android.view.View.MeasureSpec.UNSPECIFIED
            )
        }

        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Each call runs a full measure pass, so reading both sizes this way measures the view twice.
     */
    fun measureWidth(view: android.view.View): Int = measureView(view)[0]
    fun measureHeight(view: android.view.View): Int = measureView(view)[1]
}
