/*
 * Sets up analytics at app startup in two phases, and only in the main process. onCreate registers
 * an event listener, installs the report provider and initializes the analytics client. onStart
 * then subscribes to the device id info and to the privacy state. Once the id info is non-null and
 * the device manager reports ready, initPushAndStats logs device details, sets the server, retry
 * policy, app, device and user info, and commits them. The privacy state is observed with
 * UmengInitializer, whose Boolean result is handed back to the observer helper.
 */
package com.ralsaria.databinding

import android.app.Application
import android.content.Context
import com.guard.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import lib.app.core.OpenCommon
import lib.app.core.context.AppContext
import lib.app.core.ext.observeForeverUntil
import lib.app.core.ext.observeUntil
import lib.app.core.service.device.DeviceManager
import lib.app.core.service.log.LogManager
import lib.app.core.service.registry.ComponentRegistry
import lib.app.core.startup.api.StartupComponent
import lib.app.core.startup.api.StartupPriority
import lib.sdk.analytics.client.AnalyticsClient
import lib.sdk.analytics.client.AppInfo
import lib.sdk.analytics.client.DeviceInfo
import lib.sdk.analytics.client.RetryPolicy
import lib.sdk.analytics.client.ServerConfig
import lib.sdk.analytics.client.UserInfo
import lib.sdk.analytics.report.ReportManager
import lib.sdk.bridge.impl.AnalyticsInterceptor
import lib.sdk.bridge.impl.AppEventListener
import lib.sdk.bridge.impl.ReportProviderImpl
import lib.security.string.codec.impl.StringCipher

/**
 * SDK 初始化组件：主进程创建时注册统计回调并初始化统计客户端；
 * 启动后等待设备标识就绪再配置统计上报，隐私状态开启后初始化友盟。
 */
class SdkInitializer : StartupComponent {

    /**
     * Flipped once by compareAndSet, so the interceptor and context are added at most once per
     * instance, even if initPushAndStats runs again.
     */
    private val initialized = AtomicBoolean(false)

    override fun getPriority(): Int = StartupPriority.normal()

    override fun onLowMemory(application: Application) {}

    override fun onCreate(application: Application, context: Context, isMainProgress: Boolean) {
        // Secondary processes skip every registration and client init.
        if (!isMainProgress) return
        ComponentRegistry.get().register(AppEventListener())
        ReportManager.get().setProvider(ReportProviderImpl())
        AnalyticsClient.get().init(application)
    }

    override fun onTerminate(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onStart(application: Application, isMainProgress: Boolean) {
        if (!isMainProgress) return
        registerPrivacyCallback()
    }

    private fun initPushAndStats() {
        LogManager.get().logger(StringCipher.decode(byteArrayOf(), 58)).info(
            StringDecoder.decode(byteArrayOf(), 142),
            StringCipher.decode(byteArrayOf(), 82) + DeviceManager.brand() +
                StringCipher.decode(byteArrayOf(), 138) + DeviceManager.model() +
                StringCipher.decode(byteArrayOf(), 134) + DeviceManager.osVersion()
        )
        val client = AnalyticsClient.get()
        // The server address is a decoded prefix joined with the configured host, and the server
        // and retry settings are chained on the same client.
        client.setServer(
            ServerConfig(
                StringDecoder.decode(byteArrayOf(), 32) + OpenCommon.get().config().serverHost(),
                true
            )
        ).setRetryPolicy(
            RetryPolicy(3_000L, 15)
        )
        // A null versionName becomes an empty string. The device info takes the configured OAID
        // and an empty fourth field. commit is called after the user info, at the end of the
        // chain.
        client.setAppInfo(
            AppInfo(
                OpenCommon.get().config().appId(),
                OpenCommon.get().config().channel(),
                OpenCommon.get().config().versionName() ?: ""
            ),
            DeviceInfo(
                DeviceManager.brand(),
                DeviceManager.model(),
                OpenCommon.get().config().getOaid(),
                "",
                DeviceManager.osVersion()
            )
        ).setUser(UserInfo(DeviceManager.userId(), ""))
            .commit()

        // 仅首次配置时注册拦截器并设置上下文
        if (initialized.compareAndSet(false, true)) {
            AnalyticsClient.get().addInterceptor(
                AnalyticsInterceptor()
            )
            AnalyticsClient.get().setContext(
                AppContext.get()
            )
            LogManager.get().logger(StringDecoder.decode(byteArrayOf(), 62)).info(
                StringCipher.decode(byteArrayOf(), 254),
                StringDecoder.decode(byteArrayOf(), 171)
            )
        }
    }

    private fun registerPrivacyCallback() {
        // The callback returns true only after initPushAndStats has run. It returns false while
        // the id info is null or the device is not ready, and observeUntil receives this result on
        // every emission.
        DeviceManager.idInfo().observeUntil {
            if (it != null && DeviceManager.isReady()) {
                initPushAndStats()
                true
            } else {
                false
            }
        }
        // UmengInitializer returns true after initializing Umeng and false otherwise, and
        // observeForeverUntil receives that result.
        OpenCommon.get().privacyState().observeForeverUntil(UmengInitializer)
    }
}
