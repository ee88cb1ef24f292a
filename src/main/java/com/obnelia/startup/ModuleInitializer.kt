/*
 * Startup task that does its work only in the main process: on attach it installs a DeviceInfoImpl
 * and sets up wallpaper analytics, and on create it initializes the wallpaper monitor with the
 * Application and starts observing login state for the session timer. The remaining lifecycle
 * hooks do nothing.
 */
package com.obnelia.startup

import android.app.Application
import android.content.Context
import app.init.core.boot.config.holder.AppInit
import app.core2.Marker
import app.device.identity.DeviceInfoImpl
import app.session.timer.clock.SessionTimer
import app.wallpaper.WallpaperMonitor
import app.plugin.loader.StartupTask
import app.text.decode.codec.impl.TextDecoder

class ModuleInitializer : StartupTask, Marker {

    override fun onAttach(app: Application, context: Context, isMain: Boolean) {
        // In any other process both onAttach and onCreate return at once, so none of these
        // singletons are configured there.
        if (!isMain) {
            return
        }
        AppInit.getInstance().setDeviceInfo(DeviceInfoImpl())
        WallpaperMonitor.getInstance().setupAnalytics()

    }

    override fun onCreate(app: Application, isMain: Boolean) {
        if (!isMain) {
            return
        }
        WallpaperMonitor.getInstance().init(app)
        SessionTimer.instance.observeLoginState()
    }

    /**
     * Reports a fixed priority of 1 to the startup loader.
     */
    override fun getPriority(): Int = 1

    override fun onTerminate(app: Application) {
    }
    override fun onLowMemory(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

    companion object {
        @JvmField
        val LOG_TAG: String = TextDecoder.decode(byteArrayOf(), 175)
    }
}
