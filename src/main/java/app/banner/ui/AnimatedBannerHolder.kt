/*
 * Inflates a native ad layout that plays a Lottie animation in an endless loop, and hands the base
 * renderer its title, description, icon, logo, media and close views. getRoot must run before any
 * view getter, because each getter reads the lateinit binding that getRoot assigns. A later
 * getRoot call replaces that binding, so the getters then return views from the newest inflation.
 */
package app.banner.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.binding.generated.AnimatedBannerBinding
import app.page.state.DisplayItem
import com.airbnb.lottie.LottieDrawable
import com.ralsaria.android.R

/**
 * Renderer for animated native ad:
 * - Looping Lottie animation
 * - Title and description
 * - Icon, logo, media container and close view
 */
class AnimatedBannerHolder : NativeAdRenderer() {

    private lateinit var binding: AnimatedBannerBinding

    override fun getRoot(context: Context, parent: ViewGroup, payload: DisplayItem): View {
        binding = AnimatedBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lottieAnimation.apply {
            setAnimation(R.raw.uc1)
            // An INFINITE repeat count restarts the animation after each pass instead of stopping
            // after one.
            setRepeatCount(LottieDrawable.INFINITE)
            playAnimation()
        }
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.xxb

    // Text areas
    override fun getTitleView(): TextView = binding.title
    override fun getDescView(): TextView = binding.desc

    // Media + chrome
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getLogoView(): ImageView = binding.logo
    override fun getCloseView(): View = binding.close

    override fun getIconView(): ImageView = binding.icon
}
