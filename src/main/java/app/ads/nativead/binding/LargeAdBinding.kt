package app.ads.nativead.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.empty.ViewsOnlyBinding
import com.ralsaria.android.R

/** The native ad card of the result page with one recommended function, which has no binding source: the views of layout native_ad_large. */
class LargeAdBinding private constructor(root: View) : ViewsOnlyBinding(null, root) {

    val titleView: TextView = root.findViewById(R.id.title_view)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)
    val logoView: ImageView = root.findViewById(R.id.logo_view)
    val closeButton: ImageView = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LargeAdBinding(inflater.inflate(R.layout.native_ad_large, parent, attachToParent))
    }
}
