/*
 * Startup task that registers a bitmap loader adapter with the shared image loader during attach,
 * only when isMainProcess is true. Its priority comes from the image loader startup slot, and
 * every other lifecycle callback is empty.
 */
package com.quararo

import android.app.Application
import android.content.Context
import app.glide.adapter.BitmapLoaderAdapter
import app.image.loader.ImageLoader2
import app.plugin.loader.StartupPriority
import app.plugin.loader.StartupTask

/**
 * StartupInitializer - 启动初始化器
 *
 * 实现 StartupTask 接口，在应用启动时注册图片加载适配器
 */
class StartupInitializer : StartupTask {

    /** 启动优先级 */
    override fun getPriority(): Int = StartupPriority.IMAGE_LOADER.value()

    /**
     * 仅在 isMainProcess 为 true 时注册图片加载适配器
     * @param application 应用实例
     * @param context 上下文
     */
    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes return here, and no adapter is registered for them.
        if (!isMainProcess) return

        // 注册图片加载适配器
        ImageLoader2.getInstance().setValue(BitmapLoaderAdapter())
    }

    override fun onTerminate(application: Application) {}

    override fun onCreate(application: Application, isFirst: Boolean) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}
}
