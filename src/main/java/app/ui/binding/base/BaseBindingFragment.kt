/*
 * Base fragment that inflates its data-binding layout in onCreateView and scopes the binding to
 * the view lifecycle. In onDestroyView it unbinds and empties the view cache. The view model is
 * created lazily through createViewModel.
 */
package app.ui.binding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base2.BaseLoadingFragment
import app.base2.ScopedViewModel
import app.util.text.codec.impl.TextDecoder

abstract class BaseBindingFragment<T : ViewDataBinding, VM : ScopedViewModel> : BaseLoadingFragment() {

    lateinit var binding: T
    val viewModel: VM by lazy { createViewModel() }

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            binding = this
            // Using viewLifecycleOwner stops LiveData updates once the view is destroyed, even
            // while the fragment instance lives on.
            binding.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when onCreateView never assigned binding.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
        clearViews()
    }

    // 自动实现View缓存清理
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // Stores only found views. With no fragment view or an absent id, it returns null and
            // caches nothing.
            view?.findViewById<View>(id)?.also { viewCache[id] = it } ?: return null
        }
    }

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 30)
    }
}
