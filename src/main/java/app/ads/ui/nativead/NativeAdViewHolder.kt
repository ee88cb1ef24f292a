package app.ads.ui.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.NativeAdRenderer
import app.page.state.DisplayItem
import app.ui.databinding.layout.AdBindingInflater
import com.ralsaria.android.R

class NativeAdViewHolder : NativeAdRenderer() {

    private var binding: AdBindingInflater? = null

    override val layoutId: Int = R.layout.item_native_ad

    override fun getRoot(context: Context, parent: ViewGroup, item: DisplayItem): View {
        val inflater = LayoutInflater.from(context)
        val b = AdBindingInflater.inflate(inflater, parent, false)
        binding = b
        return b.root
    }

    override val mediaContainer: ViewGroup? get() = binding?.mediaContainer
    override val titleView: TextView? get() = binding?.title
    override val logoView: ImageView? get() = binding?.logo
    override val actionButtonView: TextView? get() = binding?.actionButton
    override val markView: View? get() = binding?.mark
    override val closeView: View? get() = binding?.close
}
