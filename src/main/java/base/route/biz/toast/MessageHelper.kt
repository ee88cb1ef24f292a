package base.route.biz.toast

import app.toast.ToastHelper

/** Shows a short message. */
object MessageHelper {

    fun show(message: CharSequence?) = ToastHelper.showShort(message)
}
