/*
 * Supplies a native-ad renderer for the default banner layout. getRoot inflates BannerBindingA
 * without attaching it to the group and keeps the binding, and the view getters read from that
 * binding, returning null if getRoot has not run yet.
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
import app.ui.databinding.layout.BannerBindingA
import com.ralsaria.android.R

class DefaultBannerView : NativeAdRenderer() {

    override fun getLayoutId() = R.layout.native_banner_default

    private var binding: BannerBindingA? = null

    override fun getRoot(context: Context, group: ViewGroup, item: DisplayItem): View {
        binding = BannerBindingA.inflate(LayoutInflater.from(context), group, false)
        return binding!!.root
    }

    override fun getTitleView() = binding?.title
    override fun getMarkView() = binding?.mark
    /**
     * The explicit nullable types fix the action button as a TextView here and, on the next line,
     * the logo as an ImageView.
     */
    override fun getActionButtonView(): TextView? = binding?.actionButton
    override fun getLogoView(): ImageView? = binding?.logo
    override fun getCloseView() = binding?.close
    override fun getMediaContainer() = binding?.mediaContainer
}
