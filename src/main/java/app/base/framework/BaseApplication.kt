/*
 * Application base that forwards each lifecycle callback to a lazily built AppDelegate, always
 * after calling super.
 */
package app.base.framework

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    abstract fun createAppDelegate(): AppDelegate

    val appDelegate by lazy {
        createAppDelegate()
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed before the delegate is first touched. The next line's access is
        // what calls createAppDelegate.
        MultiDex.install(this)
        appDelegate.onAttached(base)
    }

    override fun onCreate() {
        super.onCreate()
        appDelegate.onAppCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        appDelegate.onAppTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        appDelegate.onAppLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        appDelegate.onAppTrimMemory(level)
    }
}
