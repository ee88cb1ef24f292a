/*
 * Closes the selector dialog on a click, after setting its result code to MODE_NONE.
 */
package app.dialog.selector

import android.view.View

class DismissClickListener(
    @JvmField val dialog: SelectorDialogFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.setResultCode(SelectorDialogFragment.MODE_NONE)
        dialog.dismissAllowingStateLoss()
    }
}
