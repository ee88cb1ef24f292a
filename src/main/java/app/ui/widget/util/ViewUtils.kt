/*
 * Adds View helpers for detaching, updating layout params, toggling visibility, showing or hiding
 * the soft keyboard, and reacting to keyboard height. It also adds a ViewHolder helper that runs
 * code only when a valid adapter position exists.
 */
package app.ui.widget.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.core.strings.StringCodec
import com.q.bdo.StringDecoder

fun View.removeFromParent(): Boolean {
    // This returns true only when the parent is a ViewGroup. A missing parent or a non-ViewGroup
    // parent gives false.
    return this.parent?.run {
        if (this is ViewGroup) {
            this.removeView(this@removeFromParent)
            true
        } else false
    } ?: false
}

fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    var lp = layoutParams
    if (lp != null) {
        // The block may return a different params object, and that result replaces the old one. If
        // the view has no params, the block is not run and null is returned.
        lp = lp.block()
        layoutParams = lp
        requestLayout()
    }
    return lp
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.showKeyboard() {
    val imm: InputMethodManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 227)) as InputMethodManager
    imm.showSoftInput(this, 0)
}


fun View.hideKeyboard() {
    val imm = context.getSystemService(StringCodec.decode(byteArrayOf(), 32)) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.observeKeyboard(anchorView: View, heightMax: (()->Unit)?=null, heightMin: (()->Unit)?=null, ) {
    // Each call adds a new listener, so calling this twice runs both on every layout pass.
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        this.getWindowVisibleDisplayFrame(r)
        val screenHeight = this.rootView.height

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - r.bottom
        // The keyboard counts as open when it covers over a quarter of the root height. For
        // example, a root of 2000 with r.bottom at 1200 gives 800, which is over 500. If the
        // anchor's bottom is at 1400, the view then scrolls by 200.
        if (keypadHeight > screenHeight * 0.25) {
            // keyboard is opened: scroll so the bottom of the anchor view stays visible
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            val lastY = location[1] + anchorView.height
            this.scrollTo(0, lastY - r.bottom)
            heightMax?.invoke()
        } else {
            // keyboard is closed
            heightMin?.invoke()
            this.scrollTo(0, 0)
        }
    }
}

inline fun RecyclerView.ViewHolder.withAdapterPosition(block: (Int) -> Unit) =
    adapterPosition.apply {
        if (this != RecyclerView.NO_POSITION)
            block(this)
    }
