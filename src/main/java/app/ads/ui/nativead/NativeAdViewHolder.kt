/*
 * Supplies the views used to render a native ad. getRoot inflates the item through
 * AdBindingInflater and keeps the binding, and the getters then pass that binding's child views to
 * the NativeAdRenderer base.
 */
package app.ads.ui.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.page.state.DisplayItem
import app.ui.databinding.layout.AdBindingInflater
import com.ralsaria.android.R

class NativeAdViewHolder : NativeAdRenderer() {

    /**
     * Null until getRoot runs, so every view getter returns null before that. Each getRoot call
     * replaces it, so the getters always refer to the most recently inflated item.
     */
    private var binding: AdBindingInflater? = null

    override fun getLayoutId(): Int = R.layout.item_native_ad

    override fun getRoot(context: Context, parent: ViewGroup, item: DisplayItem): View {
        val inflater = LayoutInflater.from(context)
        val b = AdBindingInflater.inflate(inflater, parent, false)
        binding = b
        return b.root
    }

    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer
    override fun getTitleView(): TextView? = binding?.title
    override fun getLogoView(): ImageView? = binding?.logo
    override fun getActionButtonView(): TextView? = binding?.actionButton
    override fun getMarkView(): View? = binding?.mark
    override fun getCloseView(): View? = binding?.close
}
