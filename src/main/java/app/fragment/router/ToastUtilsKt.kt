/*
 * Toast helpers for fragments and contexts that show a short toast from a string resource or from
 * text. Each uses the nearest AppCompatActivity found by unwrapping ContextWrappers, and falls
 * back to the application context when none is found. The fragment versions do nothing while the
 * fragment has no activity.
 */
package app.fragment.router

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.log2.Logger
import app.strings.StringDecoder

fun Fragment.showToastRes(@StringRes resId: Int) {
    val fragmentActivity = activity ?: return
    val context = fragmentActivity.findAppCompatActivity(fragmentActivity) ?: fragmentActivity.applicationContext
    Toast.makeText(
        context,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

fun Fragment.showToast(text: CharSequence) {
    val activity = activity ?: return
    val context = activity.findAppCompatActivity(activity) ?: activity.applicationContext
    Toast.makeText(
        context,
        text,
        Toast.LENGTH_SHORT
    ).show()
}

fun Context.showToastRes(@StringRes resId: Int) {
    val context = findAppCompatActivity() ?: applicationContext
    Toast.makeText(
        context,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

fun Context.showToast(text: CharSequence) {
    val context = findAppCompatActivity() ?: applicationContext
    Toast.makeText(
        context,
        text,
        Toast.LENGTH_SHORT
    ).show()
}

// Unwraps ContextWrappers until an AppCompatActivity is found; application and service contexts yield null.
fun Context.findAppCompatActivity(newBaseContext: Context? = null): AppCompatActivity? {
    var context: Context? = newBaseContext ?: this
    // Example: for a ContextWrapper around an AppCompatActivity, one step moves to its
    // baseContext, the loop ends, and that activity is returned.
    while (context !is AppCompatActivity) {
        // Application and Service stop the walk, so the final as? cast yields null.
        when (context) {
            is Application, is Service -> break
            is ContextWrapper -> context = context.baseContext
            else -> {
                // Any other context, including null, logs a line ending in its class simple name
                // and ends the search with null.
                Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 49) + context?.javaClass?.simpleName)
                context = null
            }
        }
        if (context == null) {
            return null
        }
    }
    return context as? AppCompatActivity
}
