/*
 * Base activity that inflates a data-binding layout from layoutId, ties the binding to the
 * activity's lifecycle, and builds its view model lazily through the subclass's factory.
 */
package app.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.support.strings.codec.core.StringDecoder

abstract class BindingBaseActivity<T : ViewDataBinding, VM: BaseViewModel> : BaseActivity() {
    abstract val layoutId: Int

    /**
     * The ViewModel is created on first access.
     */
    val viewModelLazy: Lazy<VM> = lazy {
        createViewModel()
    }

    abstract fun createViewModel(): VM

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, layoutId) as T
        binding.lifecycleOwner = this
        // The binding is assigned before the base onCreate runs, so it is already initialized
        // there and in every later callback.
        super.onCreate(savedInstanceState)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 29)
        }
    }
}
