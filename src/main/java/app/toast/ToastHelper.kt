/*
 * Shows toasts whose view is a TextView inflated from a layout with the application context,
 * building a fresh Toast on every call. The show* methods run on the calling thread. The post*
 * methods always queue onto the main looper through one shared Handler. showAtGravity posts only
 * when it is called off the main thread.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.binding.device.ResourceHelper
import app.util.appctx.getAppContext
import com.ralsaria.android.R

object ToastHelper {
    /**
     * Created on first use and tied to the main looper, so every Runnable it posts runs on the UI
     * thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        // Inflated without a parent, so the layout's root must itself be a TextView or this cast
        // throws.
        val toastView =
            LayoutInflater.from(getAppContext()).inflate(R.layout.xmf, null) as TextView
        toastView.text = message
        val toast = Toast(getAppContext()).apply {
            view = toastView
            this.duration = duration
        }
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }



    fun postShort(message: CharSequence?) {
        mainHandler.post {
            showShort(message)
        }
    }
    /**
     * 显示时间较长的Toast
     */
    fun showLong(message: CharSequence?) {
        showCentered(message, Toast.LENGTH_LONG)
    }

    fun showAtGravity(message: CharSequence?, gravity: Int, duration: Int) {
        // A thread with no looper gets null here, which fails the identity check and takes the
        // posting branch.
        if (Looper.myLooper() === Looper.getMainLooper()) {
            showToast(message, gravity, duration)
        } else {
            mainHandler.post { showToast(message, gravity, duration) }
        }
    }

    fun postLong(message: CharSequence?) {
        mainHandler.post {
            showLong(message)
        }
    }


    /**
     * 显示时间较短的Toast
     */
    fun showShort(message: CharSequence?) {
        // Unlike showAtGravity this does no thread check, so callers off the main thread go
        // through postShort.
        showCentered(message, Toast.LENGTH_SHORT)
    }



    fun postShortResource(@StringRes resId: Int) {
        mainHandler.post {
            showShortResource(resId)
        }
    }
    fun showShortResource(@StringRes resId: Int) {
        val message = ResourceHelper.getText(resId)
        showShort(message)
    }




    /**
     * 显示Toast
     */
    fun showCentered(message: CharSequence?, duration: Int) {
        // A null message is dropped here, so postShort(null) posts a Runnable that does nothing.
        if (message == null) {
            return
        }
        showToast(
            message,
            Gravity.CENTER,
            duration
        )
    }


}
