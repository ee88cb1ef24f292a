/*
 * Provides an abstract fragment base that inflates a data-binding layout and forwards pause and
 * resume to an optional callback. onCreateView creates the binding and ties it to the fragment,
 * then onViewCreated runs initView and afterViewSetup. The view model is created lazily on first
 * access.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.generated.callback.BindingCallback
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes val layoutId: Int
) : Fragment() {

    /**
     * Set to true on the first onResume and never reset here.
     */
    var hasResumed = false

    lateinit var binding: VB

    /**
     * Only a BindingCallback stored here receives onEvent on pause and onAction on resume.
     */
    var listenerRef = AtomicReference<Any>()

    abstract fun initView()
    open fun afterViewSetup() {}

    abstract fun createViewModel(): VM

    val viewModel: VM by lazy {
        createViewModel()
    }


    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)


    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData used in the layout update the views according to this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        val callback = listenerRef.get()
        if (callback != null && callback is BindingCallback) {
            callback.onEvent(this)
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
        }
        val callback = listenerRef.get()
        if (callback != null && callback is BindingCallback) {
            callback.onAction(this)
        }


    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, so subclasses can use it here.
        initView()
        afterViewSetup()
    }



}
