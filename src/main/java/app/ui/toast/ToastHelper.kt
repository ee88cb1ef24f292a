/*
 * Builds a long toast from a custom layout that holds the message, placed at the top centre 70
 * pixels down. The caller must call show() on the result.
 */
package app.ui.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.sdk.ui.binding.TitleBinding
import com.ralsaria.android.R

object ToastHelper {
    fun makeToast(context: Context, message: CharSequence): Toast {
        // A new view without a parent is inflated for each toast.
        val replica = TitleBinding.inflate(LayoutInflater.from(context))
        val toastView = replica.rootLayout
        toastView.findViewById<TextView>(R.id.f_p).text = message
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, 70)
        toast.duration = Toast.LENGTH_LONG
        toast.view = toastView
        return toast
    }
}
