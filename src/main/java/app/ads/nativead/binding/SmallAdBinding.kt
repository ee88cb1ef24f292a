package app.ads.nativead.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ralsaria.android.R

/** The native ad card of the result page with several recommended functions, which has no binding source: the views of layout native_ad_small. */
class SmallAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    val iconView: ImageView = root.findViewById(R.id.icon_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val descView: TextView = root.findViewById(R.id.desc_view)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val closeButton: ImageView = root.findViewById(R.id.close_button)

    override fun executeBindings() {}

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SmallAdBinding(inflater.inflate(R.layout.native_ad_small, parent, attachToParent))
    }
}
