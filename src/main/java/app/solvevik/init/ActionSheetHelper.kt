package app.solvevik.init

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.analytics.model.TextPair

/** The feed's tab views (TabFragment): a channel's title, centred, as the tab's custom view. */
object ActionSheetHelper {

    fun createTextView(context: Context, item: TextPair): TextView = TextView(context).apply {
        text = item.primaryText
        gravity = Gravity.CENTER
    }
}
