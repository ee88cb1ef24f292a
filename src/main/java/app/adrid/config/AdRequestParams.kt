/*
 * Builds the Gson-serialized parameter object sent with ad requests. collectDefault fills the
 * configuration, device and exposure-count fields from BackgroundManager credentials,
 * ClockOffsetStore, DeviceInfoHelper and a UsageTracker snapshot. create then sets the caller's
 * space id and asuid on top of that result. Each property keeps its JSON key through
 * @SerializedName, so renaming a property does not change the serialized form. Fields that neither
 * method assigns keep their declared defaults; for example, platform stays empty.
 */
package app.adrid.config

import android.content.Context
import android.os.Build
import app.delay.scheduler.model.UsageTracker
import app.dispatch.BackgroundManager
import app.runtime.AppHelper
import app.session.timer.clock.ClockOffsetStore
import app.session.timer.clock.DateUtils
import com.google.gson.annotations.SerializedName

class AdRequestParams {
    @SerializedName("cur_ad_expose_num")
    var curAdExposeNum = 0
    @SerializedName("cur_video_expose_num")
    var curVideoExposeNum = 0
    @SerializedName("ad_expose_total")
    var adExposeTotal = 0
    @SerializedName("video_expose_total")
    var videoExposeTotal = 0
    @SerializedName("cur_ecpm_max")
    var curEcpmMax = 0
    @SerializedName("ecpm_total")
    var ecpmTotal = 0

    @SerializedName("version")
    var version = ""
    @SerializedName("api_level")
    var apiLevel = ""

    @SerializedName("app_id")
    var appId = ""
    @SerializedName("asuid")
    var asuid = ""
    @SerializedName("plateform")
    var platform = ""

    @SerializedName("cha")
    var channel = ""
    @SerializedName("space_id")
    var spaceId = ""
    @SerializedName("is_new")
    var isNew: Int = 1

    @SerializedName("device_os")
    var deviceOs = ""
    @SerializedName("device_brand")
    var deviceBrand = ""
    @SerializedName("vpn_on")
    var vpnOn: Int = 1

    companion object {
        private fun intToBool(value: Int): Boolean = value != 0
        private fun boolToInt(value: Boolean): Int = if (value) 1 else 0

        /**
         * 从设备/环境自动采集的可采集字段。
         * 不含 asuid/spaceId，需由调用方补充。
         */
        @JvmStatic
        fun collectDefault(): AdRequestParams {
            val context = AppHelper.context
            val builder = AdRequestParams()

            // 从配置获取
            val config = BackgroundManager.instance.credentials()
            builder.appId = config.appId
            builder.channel = BackgroundManager.instance.credentials().channel
            // 偏移时间无效或为同一天时视为新用户
            val firstInstallTime = ClockOffsetStore.readOffset()
            // A stored offset of 0 or below gives 1 without consulting DateUtils. A positive
            // offset gives 1 only when the first element of isSameDay's pair is true, and gives 2
            // otherwise.
            builder.isNew = if (firstInstallTime <= 0 || DateUtils.instance.isSameDay(firstInstallTime).first) 1 else 2
            // 从设备信息采集字段
            builder.deviceOs = DeviceInfoHelper.getDeviceId()
            builder.deviceBrand = Build.BRAND
            builder.vpnOn = boolToInt(DeviceInfoHelper.isVpnActive(context))

            // 从广告数据采集字段
            val exposeData = UsageTracker.COMPANION.get().snapshot(false)
            builder.curAdExposeNum = exposeData.combinedPriority
            builder.curVideoExposeNum = exposeData.generation
            builder.adExposeTotal = exposeData.hot
            builder.videoExposeTotal = exposeData.flags
            builder.curEcpmMax = exposeData.hits.toInt()
            builder.ecpmTotal = exposeData.created.toInt()

            // 应用版本信息
            builder.version = ""
            // Holds the platform API level as a decimal string, for example SDK_INT 33 becomes
            // "33".
            builder.apiLevel = Build.VERSION.SDK_INT.toString()
            return builder
        }

        /** 一次性构建完整参数 */
        @JvmStatic
        fun create(spaceId: String, asuid: String): AdRequestParams {
            // Every other field comes from collectDefault, so asuid and spaceId are the only
            // values the caller supplies.
            val params = collectDefault()
            params.asuid = asuid
            params.spaceId = spaceId
            return params
        }
    }

}
