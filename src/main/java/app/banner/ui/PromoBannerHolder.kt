/*
 * Inflates a native ad layout and exposes its title, description, action button, media container,
 * logo and close views to the base renderer. Every getter reads the lateinit binding that getRoot
 * assigns, so calling one before getRoot throws UninitializedPropertyAccessException.
 */
package app.banner.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.binding.generated.PromoBannerBinding
import app.page.state.DisplayItem
import com.ralsaria.android.R

/**
 * Native ad renderer with title, description, action button,
 * media container, logo and close views.
 */
class PromoBannerHolder : NativeAdRenderer() {

    private lateinit var binding: PromoBannerBinding

    override fun getRoot(context: Context, parent: ViewGroup, payload: DisplayItem): View {
        // With attachToRoot set to false, parent only supplies layout parameters, and the returned
        // root is not yet added to it.
        binding = PromoBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.ffj

    // Text areas
    override fun getTitleView(): TextView = binding.title
    override fun getDescView(): TextView = binding.desc
    override fun getActionButtonView(): TextView = binding.actionButton

    // Media + chrome
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getLogoView(): ImageView = binding.logo
    override fun getCloseView(): View = binding.close
}
