/*
 * Opens a new SleepTimerDialog in the host HomeFragment's child fragment manager on each click.
 */
package alarm.add.ui

import android.view.View
import app.text.codec.TextCodec

class DialogOpenClickListener(
    private val host: HomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val INITIAL_VALUE = HomeFragment.INITIAL_VALUE
        val dialog = SleepTimerDialog()
        // The result of showForResult is not subscribed to here.
        dialog.showForResult(
            host.childFragmentManager,
            TextCodec.decode(byteArrayOf(), 173)
        )
    }
}
