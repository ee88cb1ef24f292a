/*
 * Serves as a Boolean-to-Boolean callback for the privacy state. On true it sets Umeng logging
 * from the app flag, pre-initializes and then initializes Umeng with the configured app key and
 * channel as a phone device, switches page collection to automatic and logs a message. It returns
 * true only in that case.
 */
package com.ralsaria.databinding

import com.guard.strings.StringDecoder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import lib.app.core.OpenCommon
import lib.app.core.context.AppContext
import lib.app.core.service.log.LogManager
import lib.security.string.codec.impl.StringCipher

/**
 * 友盟 SDK 初始化：状态为 true 时预初始化并初始化友盟，页面采集设为自动。
 */
object UmengInitializer : (Boolean) -> Boolean {
    override fun invoke(isOpen: Boolean): Boolean {
        if (isOpen) {
            UMConfigure.setLogEnabled(OpenCommon.get().isLogEnabled())
            // preInit runs before init, and both read the same app key and channel from the shared
            // config.
            UMConfigure.preInit(
                AppContext.get(),
                OpenCommon.get().config().umengAppKey(),
                OpenCommon.get().config().channel()
            )
            UMConfigure.init(
                AppContext.get(),
                OpenCommon.get().config().umengAppKey(),
                OpenCommon.get().config().channel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            LogManager.get().logger(StringDecoder.decode(byteArrayOf(), 99)).info(
                StringDecoder.decode(byteArrayOf(), 226),
                StringCipher.decode(byteArrayOf(), 94)
            )
            return true
        }
        // A false state makes no SDK call and returns false.
        return false
    }
}
