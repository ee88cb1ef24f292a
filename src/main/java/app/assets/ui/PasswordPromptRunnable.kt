/*
 * Counts calls to run() and, once at least eight arrive within three seconds of the first, either
 * opens the debug info fragment directly or first asks for a password. The dialog path and the
 * direct path share one boolean flag in the default MMKV store. A valid password sets that flag,
 * so later triggers skip the dialog. The dialog is built once and reused.
 */
package app.assets.ui

import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.support.text.TextDecoder
import com.q.bdo.StringDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

// After enough quick runs, asks once for a password, then opens the debug info.
class PasswordPromptRunnable(private val activity: FragmentActivity) : Runnable {
    private val kv: MMKV = MMKV.defaultMMKV()
    private val key = StringDecoder.decode(byteArrayOf(), 161)

    private val threshold = 8  // runs needed before acting
    /**
     * Set only by the first run() through compareAndSet and never reset, so the three-second
     * window is always measured from that first call.
     */
    private var startTime = AtomicLong(0)

    private var runs = 0

    private var shown = false

    private var dialog: AlertDialog? = null

    private fun showDialog() {
        // Reuses the single cached dialog and shows it only if it is not already visible, so
        // repeated triggers do not stack dialogs.
        when (val d = dialog) {
            null -> {
                dialog = createDialog()
                dialog!!.show()
            }
            else -> {
                if (!d.isShowing) {
                    dialog?.show()
                }
            }
        }
    }

    private fun showDebugInfo() {
        val manager = activity.supportFragmentManager
        DebugInfoFragment()
            .show2(
                manager,
                StringDecoder.decode(byteArrayOf(), 84),
            )
            .subscribeBy { }
    }

    private fun createDialog(): AlertDialog {
        val editText = EditText(activity).apply {
            hint = StringDecoder.decode(byteArrayOf(), 37)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Caps typed input at 20 characters.
            filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(20),
            )
        }

        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
            .setTitle(TextDecoder.decode(byteArrayOf(), 63))
            .setView(editText)
            .setPositiveButton(
                StringDecoder.decode(
                    byteArrayOf(),
                    81
                )
            ) { di: DialogInterface, i: Int ->
                val input = editText.text.toString()
                // Dismissing and clearing the field before validating means a reused dialog
                // reopens empty whether or not the password was accepted.
                di.dismiss()
                editText.setText("")
                if (SessionStore.isValid(input)) {
                    // Persists the flag first, so the next trigger goes straight to the debug
                    // info.
                    markShown()
                    showDebugInfo()
                }
            }
            .create()
    }

    private fun hasPassword(): Boolean {
        // Comparing with true treats a missing key the same as false.
        return true == kv.decodeBool(key)
    }

    private fun markShown() {
        kv.encode(key, true)
    }

    override fun run() {
        startTime.compareAndSet(0, System.currentTimeMillis())
        runs++
        if (runs < threshold) {
            return
        }

        if (activity.isDestroyed) return

        // For example, if the first run was at 0 ms and the eighth at 2500 ms, it continues; if
        // the eighth is at 3100 ms, it returns.
        val elapsed = System.currentTimeMillis() - startTime.get()
        if (elapsed > 3000) {
            // more than 3 seconds since the first run
            return
        }

        if (!hasPassword()) {
            showDialog()
        } else {
            showDebugInfo()
        }
    }
}
