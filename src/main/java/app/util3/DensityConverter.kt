package app.util3

import android.content.Context

object DensityConverter {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     * @param context 上下文
     * @param value (pxValue)
     */
    fun pxToDp(context: Context, value: Float): Int =
        ((value / context.resources.displayMetrics.density) + 0.5f).toInt()

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context 上下文
     * @param value (dpValue)
     */
    fun dpToPx(context: Context, value: Float): Int =
        ((value * context.resources.displayMetrics.density) + 0.5f).toInt()


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     * @param context 上下文
     * @param value (pxValue)
     */
    fun pxToSp(context: Context, value: Float): Int =
        ((value / context.resources.displayMetrics.scaledDensity) + 0.5f).toInt()


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     * @param context 上下文
     * @param value (spValue)
     */
    fun spToPx(context: Context, value: Float): Int =
        ((value * context.resources.displayMetrics.scaledDensity) + 0.5f).toInt()
}
