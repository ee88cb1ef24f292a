package com.ralsaria.android

import app.base.framework.AppDelegate
import app.base.framework.BaseApplication

/** The app's Application: everything happens in its delegate (see MainAppDelegate). */
class MainApplication : BaseApplication() {
    override fun createAppDelegate(): AppDelegate = MainAppDelegate(this)
}
