/*
 * Closes the activity that hosts the given SettingFragment when the view is clicked.
 */
package app.brilalio.home.ui

import android.view.View

internal class FinishClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().finish()
    }
}
