package app.ui.card.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.holder.AbstractItemHolder
import app.http.params.ActionItem
import app.ad.view.NativeAdRenderer

class CardViewHolderWrapper(
    val layoutHolder: NativeAdRenderer
) : AbstractItemHolder() {

    override fun inflateView(parent: Context, container: ViewGroup, action: ActionItem): View =
        layoutHolder.getRoot(parent, container, CardItemMapper.toDisplayItem(layoutHolder, action))

    override val view: TextView?
        get() = layoutHolder.titleView

    override val float: ImageView?
        get() = layoutHolder.iconView

    override val descView: TextView?
        get() = layoutHolder.descView

    override val imageView: TextView?
        get() = layoutHolder.actionButtonView

    override val layout: ViewGroup?
        get() = layoutHolder.mediaContainer

    override val layoutId: Int
        get() = layoutHolder.layoutId

    override val close: View?
        get() = layoutHolder.closeView
}
