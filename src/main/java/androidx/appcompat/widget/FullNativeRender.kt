package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.view.NativeAdRenderer
import app.page.state.DisplayItem

/** Renders a native ad over the whole of its container (the ad loader page): the ad's own view fills it. */
class FullNativeRender : NativeAdRenderer() {
    private var media: FrameLayout? = null

    override fun getMediaContainer(): ViewGroup? = media

    override fun getRoot(context: Context, group: ViewGroup, item: DisplayItem): View? =
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            media = this
        }
}
