/*
 * Closes the host IntervalPickerFragment whenever the view it is attached to is clicked.
 */
package app.brilalio.home.ui

import android.view.View

class DismissClickListener(private val host: IntervalPickerFragment) : View.OnClickListener {
    override fun onClick(view: View) = host.dismiss()
}
