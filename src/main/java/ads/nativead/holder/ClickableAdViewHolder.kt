/*
 * Inflates the clickable native ad layout and hands its title, action, description, media, close
 * and logo views to the base renderer through getter overrides. Taps on the layout's click area go
 * to a listener that can be swapped at any time.
 */
package ads.nativead.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.ads.nativead.binding.ClickableAdBinding
import app.page.state.DisplayItem

class ClickableAdViewHolder(
    var clickListener: View.OnClickListener?
) : NativeAdRenderer() {

    /**
     * Reassigned on each getRoot call, so every getter returns views from the latest inflation.
     * Calling a getter before getRoot throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ClickableAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, item: DisplayItem): View {
        binding = ClickableAdBinding.inflate(LayoutInflater.from(context), parent, false)
        // The listener is read at click time, so a later replacement takes effect.
        binding.clickArea.setOnClickListener {
            // While the listener is null, taps do nothing.
            clickListener?.onClick(it)
        }
        return binding.root
    }

    override fun getTitleView(): TextView? = binding.titleView
    override fun getActionButtonView(): TextView? = binding.actionButton
    override fun getDescView(): TextView? = binding.descView
    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer
    override fun getCloseView(): View? = binding.closeButton
    override fun getLogoView(): ImageView? = binding.logoView
}
