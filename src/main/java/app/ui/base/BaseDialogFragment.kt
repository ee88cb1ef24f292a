package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.dialog.DefaultDialogObservable
import app.ui.dialog.DialogObservable
import io.reactivex.rxjava3.core.Observable

/**
 * A dialog laid out from [layoutId] through data binding; its answer is a result code that
 * [showForResult] hands to whoever showed it.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    app.ui.dialog.BaseDialogFragment<Int>() {

    private var viewBinding: B? = null

    val binding: B
        get() = viewBinding!!

    fun requireBinding(): B = binding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        DataBindingUtil.inflate<B>(inflater, layoutId, container, false).also { viewBinding = it }

    override fun createObservable(): DialogObservable<Int> = DefaultDialogObservable(this)

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> = show2(manager, tag)

    fun setResultCode(code: Int) = emitResult(code)

    fun dispatchChoice(code: Int) = emitResult(code)

    /** Sets up the views once they are bound. */
    open fun initView() {}

    /** Styles the dialog's window when it is created. */
    open fun applyWindowStyle(window: Window) {}

    override fun onWindowReady(window: Window) = applyWindowStyle(window)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
