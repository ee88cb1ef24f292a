package app.base.framework

import app.lifecycle.rx.LifecycleBinding

abstract class ViewCacheFragment: BaseFragment() {
    private val viewModelLazy: Lazy<LifecycleBinding> = lazy {
        LifecycleBinding(this)
    }

    private fun getViewModel() = viewModelLazy.value

    fun <T : Any> getScopedHolder() = getViewModel().untilDisposed<T>()

    // Runs the block only when the host activity is of the requested type.
    inline fun <reified T> requireActivityAs(function: T.() -> Unit): T? {
        return (activity as? T)?.apply(function)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


}
