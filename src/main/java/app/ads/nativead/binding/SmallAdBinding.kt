package app.ads.nativead.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.empty.ViewsOnlyBinding
import com.ralsaria.android.R

/** The native ad card of the result page with several recommended functions, which has no binding source: the views of layout native_ad_small. */
class SmallAdBinding private constructor(root: View) : ViewsOnlyBinding(null, root) {

    val iconView: ImageView = root.findViewById(R.id.icon_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val descView: TextView = root.findViewById(R.id.desc_view)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val closeButton: ImageView = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SmallAdBinding(inflater.inflate(R.layout.native_ad_small, parent, attachToParent))
    }
}
