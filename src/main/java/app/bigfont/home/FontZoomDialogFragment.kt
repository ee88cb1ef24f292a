package app.bigfont.home

import app.binding2.ZoomDialogBinding
import app.events.onThrottledClick
import app.ui.base.BaseDialogFragment
import com.ralsaria.android.R

class FontZoomDialogFragment: BaseDialogFragment<ZoomDialogBinding>(R.layout.dne) {
    override fun bindViews() {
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
