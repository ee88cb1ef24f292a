/*
 * Startup task that sets up app-wide holders, flags, MMKV storage, registries and StartupManager
 * when attached. On create, and only if tracking is allowed, it registers activity tracking,
 * ensures the server clock entry and uninitialises StartupManager. Its other lifecycle hooks do
 * nothing.
 */
package com.zenmeno.setup

import android.app.Application
import android.content.Context
import app.coroutine.AppHolder
import app.timesync.clock.ServerClock
import app.plugin.loader.StartupPriority as PriorityRegistry
import app.plugin.loader.StartupTask
import app.activity.tracker.ActivityTracker
import app.runtime.AppHelper as AppContext
import app.nav.core.ComponentRegistry
import app.ads.core.InitRegistry
import app.runtime.AppHelper
import app.config.error.spi.StartupManager
import app.db.DelegatingStore
import app.state.AppGlobals
import app.text.codec.bytes.strings.StringDecoder

class AppInitializer : StartupTask {

    override fun getPriority(): Int = PriorityRegistry.DEFAULT.value()

    override fun onAttach(app: Application, baseContext: Context, isDebug: Boolean) {
        AppHolder.init(app)
        // AppContext is AppHelper under an import alias, so AppHelper.init runs here and again
        // after the flag is set below.
        AppContext.init(app)

        ComponentRegistry.setFlag(StringDecoder.decode(byteArrayOf(), 225), true)
        AppHelper.init(app)

        AppGlobals.application = app
        AppGlobals.initialized = true

        DelegatingStore.initMmkv()
        InitRegistry.getInstance().initialize()

        StartupManager.getInstance().init(app, baseContext)
    }

    /**
     * When canTracking is false nothing here runs, so StartupManager stays initialised from
     * onAttach.
     */
    override fun onCreate(app: Application, canTracking: Boolean) {
        if (!canTracking) return

        ActivityTracker.instance.register(AppHolder.application)
        ServerClock.getInstance().ensureCurrentEntry()
        StartupManager.getInstance().uninit(app)
    }

    override fun onTerminate(app: Application) {}

    override fun onLowMemory(app: Application) {}

    override fun onTrimMemory(app: Application, level: Int) {}
}
