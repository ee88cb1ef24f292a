package app.base.framework

import android.os.Bundle
import androidx.fragment.app.ExposeXApp
import app.lifecycle.rx.LifecycleBinding

abstract class ViewCacheActivity : BaseActivity() {

    private val viewModelLazy: Lazy<LifecycleBinding> = lazy {
        LifecycleBinding(this)
    }

    private fun getViewModel() = viewModelLazy.value

    fun <T : Any> getScopedHolder() = getViewModel().untilDisposed<T>()

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }
}
