/*
 * Activity base that adds a lazily created LifecycleBinding for scoped holders and post-processes
 * the saved state bundle.
 */
package app.base.framework

import android.os.Bundle
import androidx.fragment.app.ExposeXApp
import app.lifecycle.rx.LifecycleBinding

abstract class ViewCacheActivity : BaseActivity() {

    /**
     * Created on the first getScopedHolder call, with one instance per activity.
     */
    private val viewModelLazy: Lazy<LifecycleBinding> = lazy {
        LifecycleBinding(this)
    }

    private fun getViewModel() = viewModelLazy.value

    fun <T : Any> getScopedHolder() = getViewModel().untilDisposed<T>()

    /** The toolbar's back arrow: leaves as the back key does. */
    fun handleNavBack() = onBackPressedDispatcher.onBackPressed()

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so it receives the bundle already filled by the framework.
        ExposeXApp.removeSaveInstance(outState)
    }
}
