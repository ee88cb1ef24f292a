/*
 * Finishes the hosting activity whenever the bound view is clicked.
 */
package alarm.add.ui

import android.view.View

class FinishClickListener(private val fragment: AddAlarmFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}
