/*
 * Handles the cancel button by always recording result code 0 and dismissing the dialog, even
 * after its state has been saved.
 */
package app.privacy.dialog

import android.view.View

class CancelClickListener(val viewModel : AdNetworkInfo) : View.OnClickListener {
    override fun onClick(view : View?) {
        viewModel.dialog.setResultCode(0)
        viewModel.dialog.dismissAllowingStateLoss()
    }
}
