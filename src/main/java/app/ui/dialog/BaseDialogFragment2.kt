package app.ui.dialog

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * A dialog whose answer is a result code (Activity.RESULT_OK -1, declined -2, ...): [setResult]
 * hands it to whoever showed the dialog with show2.
 */
abstract class BaseDialogFragment2 : BaseDialogFragment<Int>() {

    open val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val height: Int
        get() = dialogHeight

    /** The dialog's width in px when above 0 (TutorialDialogFragment); 0 keeps the base's width. */
    open fun getDialogStyle(): Int = 0

    override fun getDialogWidth(): Int = getDialogStyle().takeIf { it > 0 } ?: super.getDialogWidth()

    /** Called once the dialog has gone. */
    open fun onDismissed() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun setResult(code: Int) = emitResult(code)

    override fun createObservable(): DialogObservable<Int> = DefaultDialogObservable(this)
}
