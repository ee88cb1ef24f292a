/*
 * Handles the agree button. It records result code 1 and dismisses the dialog, but only while the
 * view reports itself enabled.
 */
package app.privacy.dialog

import android.view.View

class AgreeClickListener(val viewModel : AdNetworkInfo):View.OnClickListener {

    override fun onClick(v : View?) {
       viewModel.service.isEnabled.takeIf { it }?.let {
           viewModel.dialog.setResultCode(1)
           viewModel.dialog.dismissAllowingStateLoss()
       }
    }
}
