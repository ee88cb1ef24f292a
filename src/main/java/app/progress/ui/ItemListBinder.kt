package app.progress.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.page.state.DisplayItem

/**
 * The charging page's native ad card (written from its call, the renderer it hands the ad load):
 * the ad's media with its title below.
 */
class ItemListBinder : NativeAdRenderer() {
    private var media: FrameLayout? = null
    private var title: TextView? = null

    override fun getRoot(context: Context, group: ViewGroup, item: DisplayItem): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        media = FrameLayout(context).also { it.id = View.generateViewId(); root.addView(it) }
        title = TextView(context).also { it.id = View.generateViewId(); root.addView(it) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title
}
