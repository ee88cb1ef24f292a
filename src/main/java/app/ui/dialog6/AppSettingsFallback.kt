/*
 * Inflates a layout into an AlertDialog and wires a button inside it to cancel that dialog.
 */
package app.ui.dialog6

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.ralsaria.android.R

object AppSettingsFallback {

    // Shows a cancelable dialog whose button closes it
    fun show(context: Context) {

        val dialogView = View.inflate(
            context,
            R.layout.s20,
            null
        )

        // The cast throws if the view with that id is missing or is not a Button.
        val openSettingsButton =
            dialogView.findViewById<View>(R.id.sfy) as Button
        val alertDialog = AlertDialog.Builder(context).also {
            it.setView(dialogView)
            it.setCancelable(true)
        }.create()
        alertDialog.show()
        // The listener captures the dialog created above, so a tap cancels that same instance.
        openSettingsButton.setOnClickListener {
            alertDialog.cancel()
        }
    }
}
