package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet

/** The mark text of a card (next to its mark image), in the font-scale text style. */
class FontScaleMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : FontScaleTextView(context, attrs, defStyleAttr)
