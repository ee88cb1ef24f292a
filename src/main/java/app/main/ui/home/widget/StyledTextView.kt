package app.main.ui.home.widget

import android.content.Context
import androidx.appcompat.widget.fontscale.FontScaleTextView
import app.fontscale.FontScaleManager2

/**
 * A feed text (written from the feed helper's call): its base text size is scaled by the app's own
 * font level ([FontScaleManager2]).
 */
class StyledTextView(context: Context) : FontScaleTextView(context) {

    fun setBaseTextSize(unit: Int, size: Float) {
        val manager = FontScaleManager2.instance
        val scale = manager.scaleForLevel(manager.getLevelIndex() + 1)
        setTextSize(unit, size * scale)
    }
}
