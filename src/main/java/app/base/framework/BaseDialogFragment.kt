/*
 * Dialog fragment base that keeps its first content view and returns it again on later view
 * creations. It caches id lookups until the view is destroyed and ignores show requests while
 * already added. Subclasses supply createContentView, which onCreateView calls only while rootView
 * is null. onDestroyView clears viewCache but leaves rootView set.
 */
package app.base.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.lifecycle.rx.LifecycleBinding
import app.ui.widget.util.removeFromParent
import kotlinx.coroutines.CoroutineScope

/**
 * 基础对话框片段
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    /**
     * Created on first use by untilDisposed, so a fragment that never calls it builds no binding.
     */
    private val helper: LifecycleBinding by lazy { LifecycleBinding(this) }

    open fun <T : Any> untilDisposed(): LifecycleBinding.UntilTransformer<T> {
        return helper.untilDisposed<T>()
    }


    /** 获取当前的协程作用域 */
    val scope: CoroutineScope
        get() = lifecycleScope

    var rootView: View? = null
    var isInteractive: Boolean = false
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 已有根视图时先从旧父布局移除再复用
        val cachedRoot = rootView
        // rootView survives onDestroyView, so a recreated view reuses it; it is detached from its
        // previous container first because a view can have only one parent.
        if (cachedRoot != null) {
            cachedRoot.removeFromParent()
            return cachedRoot
        }
        return createContentView(inflater, container, savedInstanceState).also { rootView = it }
    }

    /** 创建内容视图 */
    abstract fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View

    /** 宿主 Activity 为指定类型时执行操作 */
    inline fun <reified T : Any> withActivity(block: T.() -> Unit) {
        // Does nothing when there is no activity or when the activity is not a T.
        activity.let { it as? T }?.apply(block)
    }

    /** 获取宿主 Activity 的协程作用域 */
    fun getHostScope(): CoroutineScope? {
        // Null when the host activity is absent or is not an AdContainerHolder.
        val host = activity as? AdContainerHolder
        return host?.let {
            return@let it.containerScope()
        }
    }

    /** 显示对话框 (防重复显示) */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.show(manager, tag)
    }

    /** 显示对话框 (防重复显示) */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.showNow(manager, tag)
    }

    /** 显示对话框 (防重复显示) */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (!isAdded) return super.show(transaction, tag)
        // Returns 0 instead of a transaction id when already added, since nothing is committed.
        return 0
    }

    /** 视图清理 */
    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied with the view hierarchy so views from the destroyed hierarchy are not returned
        // for the next one.
        clearViewCache()
    }

    /** 安全查找视图 */
    open fun findCachedView(id: Int): View? {
        // 直接使用安全调用，减少重复访问
        val cachedView = viewCache[id] ?: view?.findViewById<View>(id)?.also {
            // Only found views are stored; a miss, or a call made while there is no view, returns
            // null and is looked up again next time.
            viewCache[id] = it
        }

        return cachedView
    }

    /** 清理缓存 */
    open fun clearViewCache() {
        viewCache.clear()
    }

    open val pageName: String
        get() = ""
}
