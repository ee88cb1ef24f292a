package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.assets.ui.ItemListFragment
import com.ralsaria.android.R

/** The row of the debug lists (`app.assets.ui.ItemListFragment`): an item's numbered title and its summary. */
class AdRequest private constructor(root: View) : ViewDataBinding(null, root, 0) {
    val itemTitle: TextView = root.findViewById(R.id.item_title)
    val itemSummary: TextView = root.findViewById(R.id.item_summary)
    private var dirty = true

    var item: ItemListFragment.Item? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun executeBindings() {
        dirty = false
        val shown = item ?: return
        itemTitle.text = shown.buildPrefix
        itemSummary.text = shown.summary
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdRequest {
            val root = inflater.inflate(R.layout.item_list_row, parent, false)
            if (attachToParent) parent?.addView(root)
            return AdRequest(root)
        }
    }
}
