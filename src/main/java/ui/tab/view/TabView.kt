/*
 * Renders one tab as an inflated image-plus-text layout inside a FrameLayout and acts as the
 * host's tab view. setTabConfig styles the text and stores the config. setTabData then sets the
 * title and builds a state-based icon, tinting it with the stored color only when a config was set
 * first. getTabRootView hands the host this same view.
 */
package ui.tab.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil

import app.binding.app.AppHolder
import app.databinding.layout2.ImageTextBinding
import app.tab.host.TabView as TabItemView
import app.databinding.model.ScaleSpec
import app.databinding.model.TabItem
import app.resources.ResourceUtils
import app.support.text.codec.internal.StringDecoder
import com.text.decoder.StringDecoder2
import com.ralsaria.android.R

class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TabItemView {
    /**
     * attachToRoot is true, so the inflated textView and imageView become children of this
     * FrameLayout.
     */
    private val binding: ImageTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.sp,  // 图片+文字布局
        this,
        true
    )

    /**
     * Null until setTabConfig runs; setTabData reads its y color for tinting.
     */
    private var tabConfig: ScaleSpec? = null

    /**
     * A ratio of zero or below and a y of 0 leave the current size and color as they are; x picks
     * the typeface (1 bold, 2 sans-serif, anything else default).
     */
    fun setTabConfig(config: ScaleSpec) {
        tabConfig = config
        binding.apply {
            // 设置文本大小
            if (config.ratio > 0) {
                // The property setter uses sp units, so a ratio of 14f gives 14sp text.
                textView.textSize = config.ratio
            }
            // 设置文本颜色
            if (config.y != 0) {
                // y is used as a color resource id resolved against the view's context.
                val colorStateList = ContextCompat.getColorStateList(context, config.y)
                textView.setTextColor(colorStateList)
            }

            // 设置字体样式
            textView.typeface = when (config.x) {
                1 -> Typeface.DEFAULT_BOLD
                2 -> Typeface.SANS_SERIF
                else -> Typeface.DEFAULT
            }
        }
    }

    /**
     * The title is always set; the icon is built only when both ids are nonzero.
     */
    override fun setTabData(item: TabItem) {
        binding.apply {
            textView.text = item.title

            if (item.iconRes != 0 && item.colorRes != 0) {
                val icon = ResourcesCompat.getDrawable(AppHolder.application.resources, item.iconRes, null)
                val color = ResourcesCompat.getDrawable(AppHolder.application.resources, item.colorRes, null)
                val selector = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_pressed), icon)
                    addState(intArrayOf(android.R.attr.state_checked), icon)
                    addState(intArrayOf(android.R.attr.state_selected), icon)
                    // StateListDrawable uses the first matching entry, and the empty state set
                    // matches every state, so this colorRes fallback must stay last.
                    addState(intArrayOf(), color)
                }

                // 应用颜色配置
                tabConfig?.let { config ->
                    if (config.y != 0) {
                        val colorStateList = ContextCompat.getColorStateList(context, config.y)
                        if (colorStateList != null) {
                            // 为选择器设置着色；包装后的选择器被放入一个不再使用的新选择器中
                            val tinted = StateListDrawable()
                            DrawableCompat.wrap(selector.mutate()).run {
                                DrawableCompat.setTintList(this, colorStateList)
                                tinted.addState(intArrayOf(android.R.attr.state_pressed), this)
                                tinted.addState(intArrayOf(android.R.attr.state_checked), this)
                                tinted.addState(intArrayOf(android.R.attr.state_selected), this)
                            }

                            DrawableCompat.wrap(selector.mutate()).run {
                                DrawableCompat.setTintList(this, colorStateList)
                                tinted.addState(intArrayOf(), this)
                            }
                        }
                    }
                }

                // The view shows the selector built above.
                imageView.setImageDrawable(selector)
            } else {
                // When either id is 0 no image is set; the index and title are passed with this
                // view to ResourceUtils.saveValue.
                ResourceUtils.saveValue(
                    this@TabView,
                    StringDecoder.decode(byteArrayOf(), 156) + item.index + StringDecoder2.decode(byteArrayOf(), 225) + item.title
                )
            }
        }
    }

    /**
     * The whole tab is this FrameLayout, so the view itself is returned.
     */
    override fun getTabRootView(): View {
        return this
    }
}
