/*
 * Inflates the large native ad layout and gives the base renderer its title, action button, media
 * container, close button and logo through getter overrides. Unlike the clickable layout, it does
 * not override getDescView.
 */
package ads.nativead.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.ads.nativead.binding.LargeAdBinding
import app.page.state.DisplayItem

class LargeAdViewHolder : NativeAdRenderer() {

    private lateinit var binding: LargeAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, item: DisplayItem): View {
        // Passing false means the root is not added to parent here; parent only supplies layout
        // parameters. Getters need this call to run first.
        binding = LargeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getTitleView(): TextView? = binding.titleView
    override fun getActionButtonView(): TextView? = binding.actionButton
    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer
    override fun getCloseView(): View? = binding.closeButton
    override fun getLogoView(): ImageView? = binding.logoView
}
