/*
 * Fragment base that builds its view from the DataBinding returned by inflateBinding. One frame
 * after onActivityCreated it makes the fragment the binding's lifecycle owner and then calls
 * onBindingReady. binding is set in createView, so onResume and onDestroyView, which read it
 * unchecked, rely on that having run; hasBinding reports whether it has.
 */
package app.base.framework

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * 使用DataBinding的基础Fragment
 * 支持视图缓存
 */
abstract class BindingFragment<T : ViewDataBinding> : ViewCacheFragment() {

    /** Binding实例（未初始化时访问会抛出异常） */
    lateinit var binding: T

    val bindingViewCache: MutableMap<Int, View> = LinkedHashMap()

    /** 抽象方法：子类需要提供DataBinding的inflate方法 */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** 判断Binding是否可用 */
    fun hasBinding(): Boolean {
        return this::binding.isInitialized
    }

    /** 创建Fragment的视图层次结构 */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /** 视图创建完成后，延迟绑定生命周期 */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    /** 在下一帧绑定生命周期所有者 */
    private fun scheduleBinding() {
        val choreographer = Choreographer.getInstance()
        // Posted to the next frame rather than set here, so onBindingReady runs only after the
        // lifecycle owner is attached.
        choreographer.postFrameCallback {
            binding.lifecycleOwner = this@BindingFragment
            onBindingReady()
        }
    }

    /** 绑定生命周期所有者后调用 */
    open fun onBindingReady() {}

    /** 销毁Fragment的视图层次结构 */
    override fun onDestroyView() {
        super.onDestroyView()
        // Inside with(binding), clearViewCache resolves to this fragment's override and empties
        // bindingViewCache.
        with(binding) {
            unbind()
            lifecycleOwner = null
            clearViewCache()
        }
    }

    /** Fragment恢复时立即执行待处理的绑定 */
    override fun onResume() {
        super.onResume()
        // Flushes binding changes made while the fragment was not resumed, without waiting for the
        // next frame.
        binding.executePendingBindings()
    }

    /** 初始化视图（BindingFragment不使用） */
    override fun initViews() {}

    /** 获取布局资源ID（BindingFragment不使用） */
    override fun getLayoutId() = 0

    /** 清除视图缓存 */
    override open fun clearViewCache() {
        bindingViewCache.clear()
    }

    /** 查找缓存视图 */
    override open fun findCachedView(id: Int): View? {
        // 如果视图不存在且能找到，则缓存
        val cachedView = bindingViewCache[id] ?: run {
            // A null view or an id that is not found yields null, and nothing is cached.
            view?.findViewById<View>(id)?.also {
                bindingViewCache[id] = it
            }
        }

        return cachedView
    }
}
