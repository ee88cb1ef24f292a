/*
 * Base fragment that inflates its layout with data binding and lets a view model drive it: one
 * signal finishes the host activity, and another shows or hides a message. onCreateView needs
 * binding to be set by the time super.onCreateView returns. It then scopes the binding and
 * observers to the view lifecycle, and onDestroyView releases the binding.
 */
package app.binding.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base2.BaseDialogFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 212)
    }

    lateinit var binding: T
    abstract fun getLayoutId2(): Int
    abstract fun createViewModel(): VM

    val viewModel: VM by lazy { createViewModel() }

    // The layout is inflated through data binding in createView instead.
    override fun getLayoutId(): Int = 0

    override fun initViews() {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the root is returned for the fragment to attach.
        binding = DataBindingUtil.inflate(inflater, getLayoutId2(), container, false)
        return binding.root
    }

    open fun observeViewModel() {
        // Closes the host activity once the view model asks for it.
        viewModel.layoutRes.observe(viewLifecycleOwner, Observer {
            if (it) activity?.finish()
        })

        // An enabled state shows its label as a message, and any other state dismisses it.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {

            if (it.enabled) {
                showMessage(it.label)
            } else {
                dismissMessage()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard keeps onDestroyView from throwing when createView never assigned the binding.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
