package app.base.common.tools.log

import android.util.Log

/** An error line of the event code. */
fun e(tag: String, message: String) {
    Log.e(tag, message)
}
