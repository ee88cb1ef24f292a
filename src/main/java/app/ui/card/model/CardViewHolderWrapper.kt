/*
 * Exposes a NativeAdRenderer as an AbstractItemHolder: inflateView turns the ActionItem into a
 * DisplayItem through CardItemMapper and takes the renderer's root view, and the getters return
 * the renderer's own views.
 */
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

    /**
     * The !! turns a null root from getRoot into a NullPointerException rather than returning a
     * null view.
     */
    override fun inflateView(parent: Context, container: ViewGroup, action: ActionItem): View =
        layoutHolder.getRoot(parent, container, CardItemMapper.toDisplayItem(layoutHolder, action))!!

    override fun getTitleView(): TextView? = layoutHolder.getTitleView()

    override fun getIconView(): ImageView? = layoutHolder.getIconView()

    override fun getSubtitleView(): TextView? = layoutHolder.getDescView()

    /**
     * As in CardItemState, the desc slot holds the action button.
     */
    override fun getDescView(): TextView? = layoutHolder.getActionButtonView()

    override fun getRootLayout(): ViewGroup? = layoutHolder.getMediaContainer()

    override fun getLayoutRes(): Int = layoutHolder.getLayoutId()

    override fun getCoverView(): View? = layoutHolder.getCloseView()
}
