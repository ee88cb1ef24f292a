/*
 * Startup task that, on the first attach only, puts a new analytics tracker into the shared hub
 * and then initializes analytics for the application. Its priority comes from the analytics
 * startup slot, and every other lifecycle callback is empty.
 */
package com.quararo

import android.app.Application
import android.content.Context
import app.analytics.bridge.AnalyticsInitializer
import app.analytics.AnalyticsTracker as AnalyticsSdk
import app.analytics.core2.Tracker as AnalyticsHub
import app.core2.Marker
import app.plugin.loader.StartupPriority
import app.plugin.loader.StartupTask

/**
 * AppInitializer - 启动初始化器
 *
 * 实现 StartupTask 接口，在应用启动时初始化分析功能
 */
class AppInitializer : StartupTask, Marker {

    /** 启动优先级 */
    override fun getPriority(): Int = StartupPriority.ANALYTICS.value()

    /**
     * 仅在 isFirst 为 true 时注册并初始化分析功能
     * @param application 应用实例
     * @param context 上下文
     */
    override fun onAttach(application: Application, context: Context, isFirst: Boolean) {
        // When isFirst is false, nothing is registered or initialized.
        if (!isFirst) return
        // The hub receives the tracker before AnalyticsInitializer runs.
        AnalyticsHub.instance.setValue(AnalyticsSdk())
        AnalyticsInitializer.initialize(application)
    }

    override fun onTerminate(application: Application) {}

    override fun onCreate(application: Application, isFirst: Boolean) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}
}
