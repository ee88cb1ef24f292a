/*
 * Renders a native ad from ScaledAdBinding and resizes its close button by the constructor's
 * scale. getRoot must run before any getter, because the getters read the lateinit binding it
 * stores.
 */
package ui.binding.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.core.runtime.AppRuntime
import app.sdk.ui.binding.ScaledAdBinding
import app.page.state.DisplayItem
import app.ad.view.NativeAdRenderer

class ScaledNativeAdView(var scale: Float) : NativeAdRenderer() {

    private lateinit var binding: ScaledAdBinding

    override fun getRoot(context: Context, root: ViewGroup, item: DisplayItem): View {
        binding = ScaledAdBinding.inflate(LayoutInflater.from(context), root, false)
        // Resize the close button by the scale factor.
        val closeView = binding.closeView
        val closeParams = closeView.layoutParams
        // The result is truncated, so a width of 45 at scale 1.5 gives 67 (from 67.5).
        closeParams.width = (closeParams.width * scale).toInt()
        closeParams.height = (closeParams.height * scale).toInt()
        // Assigning the params back makes the view request a layout with the new size.
        closeView.layoutParams = closeParams
        return binding.root
    }

    override fun getTitleView() = binding.title
    override fun getDescView(): TextView? = null
    /**
     * The close view is returned only while AppRuntime.isReady() is false, and is otherwise null.
     */
    override fun getCloseView() = if (AppRuntime.isReady()) null else binding.closeView
    override fun getMediaContainer() = binding.mediaContainer
}
