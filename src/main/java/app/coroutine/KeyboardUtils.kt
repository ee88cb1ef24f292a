/*
 * Shows, hides and toggles the soft keyboard through the application's InputMethodManager, fetched
 * again on each property read. showKeyboardWithFlags makes the view focusable and focused first,
 * then passes a KeyboardResultReceiver that force-toggles when the system reports the keyboard
 * hidden. Hiding needs a window token, so hideKeyboardFromWindow first finds or creates a view to
 * take focus.
 */
package app.coroutine

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.support.strings.codec.impl.TextDecoder
import com.q.guard.StringDecoder

object KeyboardUtils {
    fun showKeyboard(view: View) {
        showKeyboardWithFlags(view, 0)
    }

    fun hideKeyboard(activity: Activity) {
        hideKeyboardFromWindow(activity.window)
    }

    val inputMethodManager: InputMethodManager
        get() = AppHolder.application.getSystemService(TextDecoder.decode(byteArrayOf(), 31)) as InputMethodManager

    fun toggleKeyboard() {
        // Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY.
        inputMethodManager?.toggleSoftInput(2, 1)
    }

    fun forceToggleKeyboard() {
        // Zero flags toggle with no forced or implicit condition.
        inputMethodManager?.toggleSoftInput(0, 0)
    }

    fun showKeyboardWithFlags(view: View, i: Int) {
        val inputMethodManager = inputMethodManager
        if (inputMethodManager != null) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            inputMethodManager.showSoftInput(view, i, KeyboardResultReceiver(Handler()))
            // After the show request it also toggles with SHOW_FORCED, as toggleKeyboard does.
            inputMethodManager.toggleSoftInput(2, 1)
        }
    }

    fun hideSoftInput(view: View) {
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Without a focused view, a hidden tagged EditText on the decor view takes the focus.
    fun hideKeyboardFromWindow(window: Window) {
        var currentFocus: View? = window.currentFocus
        if (currentFocus == null) {
            currentFocus = window.decorView.findViewWithTag<View>(StringDecoder.decode(byteArrayOf(), 189))
            if (currentFocus == null) {
                currentFocus = EditText(window.context).also { it.tag = StringDecoder.decode(byteArrayOf(), 239) }
                (window.decorView as ViewGroup).addView(currentFocus, 0, 0)
            }
            currentFocus.requestFocus()
        }
        hideSoftInput(currentFocus)
    }

    class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
        public override fun onReceiveResult(i: Int, bundle: Bundle?) {
            // Codes 1 and 3 are RESULT_UNCHANGED_HIDDEN and RESULT_HIDDEN, meaning the keyboard
            // ended up hidden.
            if (i == 1 || i == 3) {
                forceToggleKeyboard()
            }
        }
    }
}
