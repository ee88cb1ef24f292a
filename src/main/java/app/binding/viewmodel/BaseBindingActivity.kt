/*
 * Base activity that inflates its layout with data binding, ties the binding to the activity's
 * lifecycle and watches the view model for an exit signal. initContentView sets the binding before
 * observeViewModel runs, and onDestroy unbinds it.
 */
package app.binding.viewmodel

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base2.BaseDialogActivity

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseDialogActivity() {

    companion object {
        @JvmField
        val TAG: String = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 37)
    }

    lateinit var binding: T
    abstract fun createViewModel(): VM

    /**
     * Created on first access, so createViewModel runs at most once per activity instance.
     */
    val viewModel: VM by lazy { createViewModel() }

    override fun initContentView() {

        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding.lifecycleOwner = this
        observeViewModel()
    }

    open fun observeViewModel() {
        // Leaves the page once the view model asks for it.
        viewModel.layoutRes.observe(this, Observer {
            if (it) onExit()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    open fun initView() {}

    open fun clearViewCache() {}
}
