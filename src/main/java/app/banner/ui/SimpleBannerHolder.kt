/*
 * Inflates a native ad layout with only a media container, a logo and a close view, and returns
 * those views to the base renderer. The getters read the lateinit binding set by getRoot, so
 * getRoot must be called before them. Each new getRoot call replaces the views they return.
 */
package app.banner.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.view.NativeAdRenderer
import app.binding.generated.SimpleBannerBinding
import app.page.state.DisplayItem
import com.ralsaria.android.R

/**
 * Renderer for simple native ad:
 * - Media container
 * - Logo
 * - Close view
 */
class SimpleBannerHolder : NativeAdRenderer() {

    private lateinit var binding: SimpleBannerBinding

    override fun getRoot(context: Context, parent: ViewGroup, payload: DisplayItem): View {
        binding = SimpleBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.jyq

    // Media + chrome
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getLogoView(): ImageView = binding.logo
    override fun getCloseView(): View = binding.close

}
