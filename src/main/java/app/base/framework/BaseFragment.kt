/*
 * A base for the app's fragments that keeps one root view across view recreations. onCreateView
 * builds the root once, from getLayoutId() or createView, and on later calls detaches the same
 * view and hands it back. viewInflated records whether the root was new, and initViews and
 * onLazyLoad run only then, so subclasses set up their views once per root. Views looked up by id
 * are cached until the view is destroyed. Each resume tells the listener in listenerRef and runs
 * the post-resume task, and each pause tells the listener again.
 */
package app.base.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.SingleRunTask
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

abstract class BaseFragment : Fragment() {

    open fun onPrepare(state: Bundle?) {}

    open fun onLazyLoad(state: Bundle?) {}

    abstract fun getLayoutId(): Int

    open fun getPageTitle(): String = ""

    /**
     * getLayoutId() 不大于 0 时，由此方法创建根视图
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    abstract fun initViews()

    open fun onLoadStateChanged(rendered: Boolean) {}

    open fun onPostResume() {}

    open fun findCachedView(id: Int): View? {
        // Returns null while there is no view. Only a found view is cached, so a missing id is
        // searched again on the next call.
        return viewCache[id] ?: view?.let { it.findViewById<View?>(id)?.also { v -> viewCache[id] = v } }
    }

    fun getResumeTask(): ResumeCallback = resumeTask

    open fun clearViewCache() {
        viewCache.clear()
    }

    // Fragment的生命周期方法

    override fun onCreate(savedInstanceState: Bundle?) {
        // 重建时先从保存状态中移除该条目
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 0))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return rootView?.let {
            viewInflated = false
            // A kept root may still sit in its old container, and a view can have only one parent,
            // so it is removed before it is returned again.
            it.parent?.let { p -> if (p is ViewGroup) p.removeView(it) }
            it
        } ?: run {
            val layoutId = getLayoutId()
            if (layoutId > 0) rootView = inflater.inflate(layoutId, container, false)
            else rootView = createView(inflater, container)
            viewInflated = true
            rootView
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepare(savedInstanceState)
        // This runs after onViewCreated, so on a new root onLazyLoad follows initViews, while
        // onPrepare runs every time.
        if (viewInflated) onLazyLoad(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadStateChanged(viewInflated)
        if (viewInflated) initViews()
    }

    override fun onResume() {
        super.onResume()
        (listenerRef.get() as? FragmentListener)?.onResourceReady(this)
        resumeTask.run()
    }

    override fun onPause() {
        super.onPause()
        (listenerRef.get() as? FragmentListener)?.onLoadFailed(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val resumeTask = this.ResumeCallback()

    val fragmentScope: CoroutineScope get() = lifecycleScope

    /**
     * Falls back to the fragment's own scope while there is no view, since viewLifecycleOwner
     * throws in that state.
     */
    val viewScope: CoroutineScope get() = if(view != null) { viewLifecycleOwner.lifecycleScope } else { fragmentScope }

    // 本次 onCreateView 是否新建了根视图
    var viewInflated = false

    var rootView: View? = null

    // 持有 FragmentListener，在 onResume/onPause 时回调
    var listenerRef = AtomicReference<Any?>()

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    inner class ResumeCallback : SingleRunTask() {
        override fun execute() = onPostResume()
    }
}
