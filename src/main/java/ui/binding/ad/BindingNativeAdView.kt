/*
 * Lets NativeAdRenderer find its views in an inflated NativeAdBinding. getRoot inflates the layout
 * and stores the binding, which the getters then read. getRoot must therefore run before any
 * getter, or the lateinit binding throws. No description or close view is offered.
 */
package ui.binding.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.sdk.ui.binding.NativeAdBinding
import app.page.state.DisplayItem
import app.ad.view.NativeAdRenderer

class BindingNativeAdView : NativeAdRenderer() {

    lateinit var binding: NativeAdBinding

    override fun getRoot(context: Context, root: ViewGroup, item: DisplayItem): View {
        // With attachToRoot false, root only supplies layout params, and the caller attaches the
        // returned view.
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), root, false)
        return binding.root
    }

    override fun getTitleView() = binding.title
    override fun getDescView(): TextView? = null
    override fun getCloseView(): View? = null
    override fun getActionButtonView() = binding.actionButton
    override fun getMediaContainer() = binding.mediaContainer
    override fun getLogoView() = binding.logo
}
