package androidx.appcompat.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose border runs round it: a [RunningBorderDrawable] drawn over its content, running while the view is attached. */
class RunningBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    val border = RunningBorderDrawable(2 * density, 8 * density, 2000L, intArrayOf(Color.TRANSPARENT, Color.WHITE, Color.TRANSPARENT))

    init {
        foreground = border
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        border.start()
    }

    override fun onDetachedFromWindow() {
        border.stop()
        super.onDetachedFromWindow()
    }
}
