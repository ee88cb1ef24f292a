/*
 * Base activity that lazily builds one MessageDialog and lets subclasses show, update and dismiss
 * it. During onPrepare the framework hook runs initData, and during initContent it inflates the
 * layout and then binds events.
 */
package app.ui.base2

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import app.base.framework.ViewCacheActivity
import app.ui.dialog2.MessageDialog

abstract class BaseDialogActivity : ViewCacheActivity() {

  /**
   * The dialog is built on first access, so an activity that never shows or dismisses a message
   * never creates one.
   */
  private val dialogLazy = lazy { MessageDialog(this) }

  // Swallows the back key so it does not dismiss the dialog
  private fun isBackKey(di: DialogInterface?, i: Int, event: KeyEvent) =
    i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0

  private val messageDialog get() = dialogLazy.value

  /**
   * The text is set first, and the dialog is shown only when hidden, so repeated calls reuse one
   * window.
   */
  fun showMessage(s: String? = "") {
    messageDialog.run {
      showMessage(s)
      if (!isShowing) show()
    }
  }

  fun setCancelOnTouchOutside(cancel: Boolean) {
    // The key listener is installed only by this method, whatever cancel is, so the back key stays
    // active until it runs.
    messageDialog.setOnKeyListener { di, i, event -> isBackKey(di, i, event) }
    messageDialog.setCanceledOnTouchOutside(cancel)
  }

  override fun onPrepare(savedInstanceState: Bundle?) {
    super.onPrepare(savedInstanceState)
    initData(savedInstanceState)
  }

  open fun initContentView() {
    setContentView(getLayoutResId())
  }

  abstract fun getLayoutResId(): Int

  abstract fun initData(savedInstanceState: Bundle?)

  abstract fun bindEvents()

  override fun initContent() {
    initContentView()
    bindEvents()
  }

  override fun onRelease() {

  }

  fun dismissMessage() {
    if (messageDialog.isShowing) messageDialog.dismiss()
  }
}
