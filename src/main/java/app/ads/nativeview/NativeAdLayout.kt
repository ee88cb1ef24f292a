/*
 * Supplies a native ad renderer with views from an inflated AdHostBinding layout. getRoot inflates
 * and keeps the binding, and the getters then hand out its icon, title, description, media, logo
 * and close views.
 */
package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.page.state.DisplayItem
import app.ui.binding6.AdHostBinding

class NativeAdLayout : NativeAdRenderer() {
    /**
     * Null until getRoot runs, so every getter returns null before then; a later getRoot call
     * replaces it.
     */
    private var binding: AdHostBinding? = null

    override fun getRoot(context: Context, container: ViewGroup, display: DisplayItem): View {
        binding = AdHostBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun getIconView(): ImageView? = binding?.iconView
    override fun getTitleView(): TextView? = binding?.titleView
    override fun getDescView(): TextView? = binding?.descView
    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer
    override fun getLogoView(): ImageView? = binding?.logoView
    override fun getCloseView(): View? = binding?.closeView
}
