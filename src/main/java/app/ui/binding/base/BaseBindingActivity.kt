/*
 * Base activity whose layout is inflated through data binding when the base class calls
 * setupWindow. The binding is tied to the activity's lifecycle and released in onDestroy.
 * findCachedView memoizes findViewById results in viewCache.
 */
package app.ui.binding.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base2.BaseActivity
import app.base2.ScopedViewModel

abstract class BaseBindingActivity<T : ViewDataBinding, VM : ScopedViewModel> : BaseActivity() {

    lateinit var binding: T

    /**
     * Built by createViewModel on first read and reused afterwards.
     */
    val viewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun setupWindow() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    // 自动实现清理
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    override fun findCachedView(id: Int): View? {
        // Only views that are found are stored, so an absent id is searched again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
