package app.launcher.splash

import android.app.Activity

/** The launch's first step: answers once the launch screen has been laid out and drawn. */
class DeferredStarter private constructor() {

    fun start(activity: Activity?, callback: (Boolean) -> Unit) {
        val decor = activity?.window?.decorView
        if (decor == null) {
            callback(false)
            return
        }
        decor.post { callback(true) }
    }

    companion object {
        private val holder = lazy { DeferredStarter() }

        @JvmStatic
        fun getInstanceLazy(): DeferredStarter = holder.value
    }
}
