/*
 * Starts the Baidu ad SDK when an event arrives and maps each request's appKey to a Baidu ad
 * adapter. handleEvent returns early unless ImplInitService is enabled. It then marks a start in
 * ThrottleManager under getName() and builds the SDK config from the app label and the event's app
 * id. After starting the SDK, it enables four permission flags. The init listener sets
 * ImplInitService's ready flag and records the outcome under the same name.
 */
package app.init.service2

import ad.banner.view.BaseSource
import ad.splash.BaiduFeedAd
import ad.splash.Resource as BaiduSplashAdapter
import ad.splash.ExpressInterstitialAdapter
import ad.splash.FullScreenVideoAdAdapter
import ad.splash.RewardVideoAdapter
import app.ads.core.interrupt.Resource as SettingsViewModel
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.device.props.PropsStore
import app.binding.generated.mapper.CodedException
import app.http.params.RequestParams
import app.http.params.StringTriple
import app.init.service.impl.ImplInitService
import app.runtime.AppHelper
import app.throttle.ThrottleManager
import app.util.codec.ByteStringDecoder
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.q.bdo.StringDecoder
import sdk.ad.base.listener.AdInstance

/**
 * 百度广告源。
 *
 * 负责初始化百度 SDK（应用名、APP ID、下载弹窗样式、权限设置等），
 * 并按请求类型创建对应的百度广告实例。
 */
class BaiduSdkConfigurator : BaseSource() {

    /**
     * Serves as the key for both ThrottleManager.markStart and record, so the start and its
     * outcome are matched only while both use this method.
     */
    override fun getName(): String {
        return StringDecoder.decode(byteArrayOf(), 54)
    }

    /**
     * Does nothing while ImplInitService is disabled: no start is marked and the SDK is not
     * configured.
     */
    override fun handleEvent(data: StringTriple) {
        // 检查服务开关
        if (!ImplInitService.INSTANCE.isEnabled()) return

        PropsStore.instance.info(
            StringDecoder.decode(byteArrayOf(), 50),
            StringDecoder.decode(
                byteArrayOf(), 194
            )
        )

        // 标记启动
        ThrottleManager.instance.markStart(getName())

        val context: Context = AppHelper.context
        // Falls back to an empty name when the package manager, package info or applicationInfo is
        // missing, or when a lookup throws, e.g. NameNotFoundException, so setup continues.
        val appName: String = runCatching {
            val pm: PackageManager? = context.packageManager
            if (pm != null) {
                val appInfo: PackageInfo? = pm.getPackageInfo(context.packageName, 0)
                if (appInfo != null && appInfo.applicationInfo != null) {
                    pm.getApplicationLabel(appInfo.applicationInfo).toString()
                } else {
                    ""
                }
            } else {
                ""
            }
        }.getOrDefault("")

        val dialogParams: BDDialogParams = BDDialogParams.Builder()
            .setDlDialogType(0)
            .setDlDialogAnimStyle(0)
            .build()

        // Takes the app id from the event's second element; the outcome arrives through the
        // listener callbacks, so the ready flag may not be set yet when handleEvent returns.
        val adConfig: BDAdConfig = BDAdConfig.Builder()
            .setAppName(appName)
            .setAppsid(data.second) // 从事件数据中获取 APP ID
            .setDialogParams(dialogParams)
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                override fun success() {
                    PropsStore.instance.info(
                        StringDecoder.decode(byteArrayOf(), 184),
                        ByteStringDecoder.decode(
                            byteArrayOf(), 89
                        )
                    )
                    // 标记初始化完成
                    ImplInitService.INSTANCE.setReady(true)
                    // 记录成功
                    ThrottleManager.instance
                        .record(this@BaiduSdkConfigurator.getName(), true)
                }

                // Clears the ready flag and records a failed attempt, overwriting any earlier
                // success in ImplInitService.
                override fun fail() {
                    PropsStore.instance.info(
                        ByteStringDecoder.decode(
                            byteArrayOf(), 182
                        ),
                        StringDecoder.decode(
                            byteArrayOf(), 211
                        )
                    )
                    ImplInitService.INSTANCE.setReady(false)
                    // 记录失败
                    ThrottleManager.instance
                        .record(this@BaiduSdkConfigurator.getName(), false)
                }
            })
            .setDebug(SettingsViewModel.getInstance().isActive())
            .setHttps(true)
            .build(context)

        // preInit runs before init on the same config, and the permission flags are set only after
        // both calls.
        adConfig.preInit()
        adConfig.init()

        // 启用 SDK 权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(true)

        PropsStore.instance.info(
            StringDecoder.decode(byteArrayOf(), 32),
            ByteStringDecoder.decode(
                byteArrayOf(), 59
            )
        )
    }

    /**
     * Chooses an adapter by comparing appKey against five decoded strings in order; any other
     * value throws CodedException with code -1, and the catch rethrows the same Throwable
     * unchanged.
     */
    override fun createSession(data: RequestParams): AdInstance {
        return try {
            PropsStore.instance.info(
                StringDecoder.decode(byteArrayOf(), 111),
                StringDecoder.decode(
                    byteArrayOf(), 162
                ) + data.appKey
            )
            // Conditions are checked top to bottom, so each request decodes strings only until the
            // first match.
            when (data.appKey) {
                ByteStringDecoder.decode(
                    byteArrayOf(), 62
                ) -> FullScreenVideoAdAdapter(data)
                StringDecoder.decode(
                    byteArrayOf(), 57
                ) -> BaiduSplashAdapter(data)
                StringDecoder.decode(
                    byteArrayOf(), 118
                ) -> RewardVideoAdapter(data)
                ByteStringDecoder.decode(
                    byteArrayOf(), 238
                ) -> ExpressInterstitialAdapter(data)
                ByteStringDecoder.decode(
                    byteArrayOf(), 252
                ) -> BaiduFeedAd(data)
                else -> throw CodedException(
                    -1, StringDecoder.decode(
                        byteArrayOf(), 15
                    )
                )
            }
        } catch (th: Throwable) {
            throw th
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 249)
    }
}
