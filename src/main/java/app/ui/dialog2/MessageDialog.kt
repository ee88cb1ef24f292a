/*
 * Centered, wrap-content dialog showing one text line. Text may be set before or after the window
 * is created, because showMessage always stores it and onCreate replays it once the view exists.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralsaria.android.R

class MessageDialog : Dialog {

  constructor(context: Context) : this(context, R.style.ml) {
  }

  constructor(context: Context, themeResId: Int) : super(context, themeResId) {
  }

  private var messageView: TextView? = null
  private var message: String? = null

  /**
   * Before onCreate messageView is null, so only the field is kept. Afterwards, null or empty text
   * hides the view instead of leaving a blank line.
   */
  fun showMessage(message: String?) {
    this.message = message
    messageView?.let {
      it.apply {
        visibility = if (!TextUtils.isEmpty(message)) {
          text = message
          View.VISIBLE
        } else {
          View.GONE
        }
      }

    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Size and gravity are set on the window attributes; with no window this step is skipped.
    window?.attributes?.apply {
      height = ViewGroup.LayoutParams.WRAP_CONTENT
      width = ViewGroup.LayoutParams.WRAP_CONTENT
      gravity = Gravity.CENTER
    }
    val root = View.inflate(context, R.layout.nkz, null)
    messageView = root.findViewById(R.id.z14)
    setContentView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
    })
    // Applies any message stored before the view existed.
    showMessage(message)
  }

}
