/*
 * Supplies theme colors: each color getter checks a theme attribute through resolveAttrResId. When
 * the attribute resolves to a resource, the getter returns that color via ContextCompat; otherwise
 * it parses a fallback color string decoded on each call. getDefaultColorRes returns a resource id
 * rather than a color, falling back to R.color.ext when k_x resolves to 0.
 */
package app.binding.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.core.content.ContextCompat

import app.text.codec.TextDecoder
import com.util.text.StringDecoder
import com.ralsaria.android.R

object ThemeColors {

    /** 获取当前的主题色 */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        return if(resolveAttrResId(context, R.attr.k_x) != 0){
            ContextCompat.getColor(context, resolveAttrResId(context, R.attr.k_x))
        } else {
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
            // string.
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 83))
        }
    }

    /** 获取辅助色 */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        return if(resolveAttrResId(context, R.attr.kg_) != 0){
            ContextCompat.getColor(context, resolveAttrResId(context, R.attr.k_x))
        } else {
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 122))
        }
    }

    /** 获取表面色 */
    @JvmStatic
    fun getSurfaceColor(context: Context): Int {
        return if(resolveAttrResId(context, R.attr.hob) != 0){
            ContextCompat.getColor(context, resolveAttrResId(context, R.attr.k_x))
        } else {
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 246))
        }
    }

    /** 获取默认的颜色资源 */
    @JvmStatic
    fun getDefaultColorRes(context: Context): Int {
        val resId = resolveAttrResId(context, R.attr.k_x)
        return if (resId == 0) R.color.ext else resId
    }

    /** 解析主题属性对应的资源 ID，未定义时为 0 */
    @JvmStatic
    fun resolveAttrResId(context: Context, attrId: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed to the end; an attribute holding a
        // literal color leaves resourceId 0, which sends callers to their fallback.
        context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }
}
