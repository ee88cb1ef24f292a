/*
 * Base ViewModel that gives subclasses a LifecycleBinding and the Application taken from
 * AppContextHolder.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.base.framework.AppContextHolder
import app.lifecycle.rx.LifecycleBinding

abstract class LifecycleViewModel : ViewModel() {
    /**
     * Created on first access only. The binding is then wrapped in DisposeOnClose and handed to
     * bindRxLifecycleTrigger, so closing that wrapper disposes it.
     */
    val lifecycleTrigger: LifecycleBinding by lazy {
        LifecycleBinding().apply {
            bindRxLifecycleTrigger(DisposeOnClose(this))
        }
    }

    inline fun <reified T> getApplicationAs(): T {
        // The cast is checked for the reified T, so a wrong type throws ClassCastException at the
        // call site.
        return application as T
    }

    val application: Application
        get() = AppContextHolder.getApplication()
}
