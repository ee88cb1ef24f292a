package androidx.appcompat.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.page.state.DisplayItem

/**
 * The list's plain native ad card (written from the feed helper's call): the ad's media with its
 * title below, inset by the given padding.
 */
class DefaultNativeModelRender(private val padding: Rect) : NativeAdRenderer() {
    private var media: FrameLayout? = null
    private var title: TextView? = null

    override fun getRoot(context: Context, group: ViewGroup, item: DisplayItem): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        media = FrameLayout(context).also { it.id = View.generateViewId(); root.addView(it) }
        title = TextView(context).also { it.id = View.generateViewId(); root.addView(it) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title
}
