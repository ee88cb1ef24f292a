package keyArgNumber.view

import android.view.View
import android.widget.TextView

/** View styling helpers of the dialogs and pages: link colours and plain backgrounds. */
class ImageLoader {
    object TextStyler {
        /** Colours a link text with [color] (a colour value). */
        @JvmStatic
        fun applyTextColor(view: TextView, color: Int) = view.setTextColor(color)

        @JvmStatic
        fun applyColor(view: TextView, color: Int) = applyTextColor(view, color)

        /** Gives [view] the colour resource [colorRes] as background. */
        @JvmStatic
        fun applyBackgroundColor(view: View, colorRes: Int) = view.setBackgroundResource(colorRes)
    }
}

/** [ImageLoader.TextStyler.applyBackgroundColor] in the form the pages call it on the view. */
fun View.applyColorRes(colorRes: Int) = ImageLoader.TextStyler.applyBackgroundColor(this, colorRes)

fun View.setBackgroundColorRes(colorRes: Int) = applyColorRes(colorRes)
