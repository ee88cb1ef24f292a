package app.ui.dialog

import android.view.ViewGroup

/**
 * A dialog whose answer is a result code (Activity.RESULT_OK -1, declined -2, ...): [setResult]
 * hands it to whoever showed the dialog with show2.
 */
abstract class BaseDialogFragment2 : BaseDialogFragment<Int>() {

    open val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val height: Int
        get() = dialogHeight

    fun setResult(code: Int) = emitResult(code)

    override fun createObservable(): DialogObservable<Int> = DefaultDialogObservable(this)
}
