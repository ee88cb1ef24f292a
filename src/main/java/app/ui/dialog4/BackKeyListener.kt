package app.ui.dialog4

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so it does not close the dialog
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(
        di: DialogInterface?,
        i: Int,
        event: KeyEvent?
    ) = i == KeyEvent.KEYCODE_BACK
}
