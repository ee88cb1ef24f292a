/*
 * Resolves the app's theme color from the color resource that the current theme's appThemeColor
 * attribute points to, falling back to a fixed default color resource.
 */
package app.coroutine

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.ralsaria.android.R
import kotlin.jvm.JvmStatic

object ThemeUtils {
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorResId(context))
    }

    @JvmStatic
    fun resolveAttributeResourceId(context: Context, id: Int): Int {
        val outResolvedValue = TypedValue()
        context.getTheme().resolveAttribute(id, outResolvedValue, true)
        return outResolvedValue.resourceId
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        var colorID = resolveAttributeResourceId(context, R.attr.appThemeColor)
        // Zero means no resource was resolved, so the default color resource is used instead.
        if (colorID == 0) {
            colorID = R.color.defaultThemeColor
        }
        return colorID
    }
}
