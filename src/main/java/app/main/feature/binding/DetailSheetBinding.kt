package app.main.feature.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.ui.binding5.CustomProgressView
import com.ralsaria.android.R

/** The detail sheet's layout (DetailSheetFragment): its app bar, the pages' container and the state's. */
class DetailSheetBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    val appBar: CustomProgressView = bind(null, root.findViewById(R.id.toolbar_root), R.layout.uzl) as CustomProgressView
    val navigatorContainer: FrameLayout = root.findViewById(R.id.navigator_container)
    val stateContainer: FrameLayout = root.findViewById(R.id.state_container)

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailSheetBinding {
            val root = inflater.inflate(R.layout.detail_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return DetailSheetBinding(root)
        }
    }
}
