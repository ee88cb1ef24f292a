/*
 * Reads strings, text, colors, dimensions and drawables from the app-wide resources returned by
 * getAppResources, so callers need no Context. Colors and drawables go through ResourcesCompat
 * with a null theme.
 */
package app.binding.device

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.util.appctx.getAppResources

/**
 * ResourceHelper - 资源辅助类
 * 
 * 提供资源访问的实用方法：
 * - 字符串获取
 * - 颜色获取
 * - 尺寸获取
 * - 图片获取
 */
internal object ResourceHelper {

    fun getString(@StringRes id: Int): String {
        return getAppResources().getString(id)
    }

    /** [getString] as its Java callers name it. */
    fun getString6(@StringRes id: Int): String = getString(id)

    /**
     * Unlike getString, this keeps any styling spans defined in the string resource.
     */
    fun getText(@StringRes id: Int): CharSequence {
        return getAppResources().getText(id)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(getAppResources(), id, null)
    }

    /**
     * The dimension comes back already converted to pixels using the current display metrics, and
     * stays a float.
     */
    fun getDimension(@DimenRes id: Int): Float {
        return getAppResources().getDimension(id)
    }

    /**
     * The return type is nullable because ResourcesCompat.getDrawable declares a nullable result.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(getAppResources(), id, null)
    }
}
