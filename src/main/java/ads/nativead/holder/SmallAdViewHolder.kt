/*
 * Inflates the compact native ad layout and exposes its title, action, description, icon and close
 * views through getter overrides. It offers an icon in place of media and logo views.
 */
package ads.nativead.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.ads.nativead.binding.SmallAdBinding
import app.page.state.DisplayItem

class SmallAdViewHolder : NativeAdRenderer() {

    private lateinit var binding: SmallAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, item: DisplayItem): View {
        // Each call replaces the binding, so getters follow the newest layout. Reading one before
        // this runs throws.
        binding = SmallAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getTitleView(): TextView? = binding.titleView
    override fun getActionButtonView(): TextView? = binding.actionButton
    override fun getDescView(): TextView? = binding.descView
    override fun getIconView(): ImageView? = binding.iconView
    override fun getCloseView(): View? = binding.closeButton
}
