package app.databinding.dialog3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.empty.ViewsOnlyBinding
import com.ralsaria.android.R

/** The delete sheet's binding (ActionSheetDialog), which has no source: the views of layout action_sheet_dialog. */
class ActionSheetDialogBinding private constructor(root: View) : ViewsOnlyBinding(null, root) {

    val contentView: View = root.findViewById(R.id.content_view)
    val emptyView: View = root.findViewById(R.id.empty_view)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    val firstItemText: TextView = root.findViewById(R.id.first_item_text)
    val secondItemText: TextView = root.findViewById(R.id.second_item_text)
    val commitButton: TextView = root.findViewById(R.id.commit_button)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActionSheetDialogBinding(inflater.inflate(R.layout.action_sheet_dialog, parent, attachToParent))
    }
}
