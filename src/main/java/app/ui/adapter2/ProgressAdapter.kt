/*
 * Shows each Float fraction as a percentage row and styles the first row apart from the rest.
 * convert picks the row kind from the holder position, sets the percent text and color, fixes the
 * text sizes, and passes the fraction to SettingsHelper.applyTextScale for the caption.
 * getColorAttr is a standalone helper that reads one color attribute from an activity's theme.
 */
package app.ui.adapter2

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import androidx.core.view.isVisible
import app.binding.util.ThemeColors
import app.binding4.adapter.BaseItemAdapter
import app.strings.StringCodec
import app.ui.binding6.ProgressItemBinding
import app.util3.SettingsHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.ImageLoader
import kotlin.math.roundToInt

class ProgressAdapter : BaseItemAdapter<Float, BaseDataBindingHolder<ProgressItemBinding>>(R.layout.b6j) {

    init {
        addChildClickViewIds(R.id.blq)
    }

    override fun convert(holder: BaseDataBindingHolder<ProgressItemBinding>, fraction: Float) {
        val binding = holder.dataBinding ?: return
        // The first row is styled differently from the rest
        val isPriority = holder.adapterPosition == 0

        // The label is hidden only on the first row and shown on all others.
        binding.label.isVisible = !isPriority
        binding.percent.setTextColor(
            Color.parseColor(if (isPriority) StringDecoder.decode(byteArrayOf(), 122) else StringCodec.decode(byteArrayOf(), 140))
        )
        binding.percent.text = if (isPriority) {
            "${StringDecoder.decode(byteArrayOf(), 203)}${(fraction * 100).roundToInt()}${StringCodec.decode(byteArrayOf(), 143)}"
        } else {
            "${StringDecoder.decode(byteArrayOf(), 84)}${(fraction * 100).roundToInt()}%"
        }
        // This test runs on the text just set, so whether the theme's primary color is applied
        // depends on the prefix and suffix chosen above.
        if (binding.percent.text.contains(StringCodec.decode(byteArrayOf(), 108))) ImageLoader.TextStyler.applyColor(binding.percent, ThemeColors.getPrimaryColor(context))

        // Sizes are set in dp on every bind, so recycled rows never keep sizes from an earlier
        // item.
        binding.percent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

        SettingsHelper.applyTextScale(binding.caption, fraction)
    }

    fun getColorAttr(activity: Activity, attr: Int): Int {
        val arr = activity.obtainStyledAttributes(intArrayOf(attr))
        // getColor returns 0 when the attribute is unset, and recycle must come after the read
        // because it releases the TypedArray.
        val color = arr.getColor(0, 0)
        arr.recycle()
        return color
    }
}
