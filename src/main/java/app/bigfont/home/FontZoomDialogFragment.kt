/*
 * Dialog whose reset and dismiss buttons, through throttled click handlers, pass choice 0 or 1 to
 * dispatchChoice and then close the dialog allowing state loss.
 */
package app.bigfont.home

import app.databinding.layouts.ZoomDialogBinding
import app.events.onThrottledClick
import app.ui.base.BaseDialogFragment
import com.ralsaria.android.R

class FontZoomDialogFragment: BaseDialogFragment<ZoomDialogBinding>(R.layout.dne) {
    override fun initView() {
        onThrottledClick(binding.resetButton) {
            dispatchChoice(0)
            dismissAllowingStateLoss()
        }
        onThrottledClick(binding.dismissButton) {
            dispatchChoice(1)
            dismissAllowingStateLoss()
        }
    }
}
