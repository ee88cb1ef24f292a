/*
 * Finishes the activity that hosts the given fragment when the attached view is clicked.
 */
package app.ui.copywriting

import android.view.View

internal class CloseClickListener
constructor(
    private val mBlessingCopyFragment: BlessingCopyFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val initFlag = BlessingCopyFragment.INIT_FLAG
        mBlessingCopyFragment.requireActivity().finish()
    }
}
