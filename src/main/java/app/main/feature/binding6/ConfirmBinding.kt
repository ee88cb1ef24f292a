/*
 * Inflates layout confirm_permission and looks up four TextViews by id while the binding is
 * constructed, handing null and the root to ViewsOnlyBinding.
 */
package app.main.feature.binding6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.empty.ViewsOnlyBinding
import com.ralsaria.android.R

/** The permission dialog's binding (ConfirmDialogFragment), which has no source: the views of layout confirm_permission. */
class ConfirmBinding private constructor(root: View) : ViewsOnlyBinding(null, root) {

    val titleView: TextView = root.findViewById(R.id.title_view)
    val messageView: TextView = root.findViewById(R.id.message_view)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    companion object {
        // Because the constructor is private, this is the only way to build the binding.
        // attachToParent goes straight to LayoutInflater.inflate, whose result becomes the root.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ConfirmBinding(inflater.inflate(R.layout.confirm_permission, parent, attachToParent))
    }
}
