/*
 * Fragment version of the dialog base. It keeps one lazily built MessageDialog on the fragment's
 * context and runs initData and then bindEvents on each onPostResume.
 */
package app.ui.base2

import android.content.DialogInterface
import android.view.KeyEvent
import app.base.framework.ViewCacheFragment
import app.ui.dialog2.MessageDialog

abstract class BaseDialogFragment : ViewCacheFragment() {

  /**
   * requireContext throws when the fragment is detached, so the first show, dismiss or cancel
   * setting must happen while attached.
   */
  private val messageLazy = lazy { MessageDialog(requireContext()) }

  // Swallows the back key so it does not dismiss the dialog
  private fun isBackKey(di: DialogInterface?, i: Int, event: KeyEvent) =
    i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0

  private val messageDialog get() = messageLazy.value

  fun showMessage(s: String = "") {
    messageDialog.run {
      showMessage(s)
      if (!isShowing) show()
    }
  }

  override fun initViews() {

  }

  abstract fun initData()

  abstract fun bindEvents()

  /**
   * super is not called, and this runs on each resume, so listeners set in bindEvents are set
   * again every time.
   */
  override fun onPostResume() {
    initData()
    bindEvents()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // The resume task runs on both hide and show, whatever hidden is.
    getResumeTask().run()
  }

  override fun clearViewCache() {}

  fun setCancelOnTouchOutside(cancel: Boolean) {
    messageDialog.setOnKeyListener { di, i, event -> isBackKey(di, i, event) }
    messageDialog.setCanceledOnTouchOutside(cancel)
  }

  fun dismissMessage() {
    if (messageDialog.isShowing) messageDialog.dismiss()
  }
}
