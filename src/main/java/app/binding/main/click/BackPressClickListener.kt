/*
 * Sends every click on the attached view to the activity's back-press handling.
 */
package app.binding.main.click

import android.view.View
import com.calrinex.ui.activity.ContainerTitleActivity

internal class BackPressClickListener internal constructor(private val activity: ContainerTitleActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
