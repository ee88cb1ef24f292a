package app.ads.nativead.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.empty.ViewsOnlyBinding
import com.ralsaria.android.R

/** The native ad card of the result page when it recommends nothing (a tap goes back), which has no binding source: the views of layout native_ad_clickable. */
class ClickableAdBinding private constructor(root: View) : ViewsOnlyBinding(null, root) {

    val clickArea: FrameLayout = root.findViewById(R.id.click_area)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val descView: TextView = root.findViewById(R.id.desc_view)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)
    val logoView: ImageView = root.findViewById(R.id.logo_view)
    val closeButton: ImageView = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ClickableAdBinding(inflater.inflate(R.layout.native_ad_clickable, parent, attachToParent))
    }
}
