package app.sdk.core.tracking.device.report

import android.os.Build
import app.analytics.dispatch.SessionManager
import app.config.core.JsonHelper
import app.cache.store.StaticProps as AdMetadata
import app.telemetry.system.DeviceInfoProvider
import device.network.DeviceTimeUtils
import app.util.text.codec.StringDecoder
import com.google.gson.JsonObject
import com.runtime.strings.StringDecoder2

class ActivityTracker {

    // Untyped entry point; casts its arguments and delegates.
    fun fillDeviceInfoFromAny(metadata: Any?, params: Any?) {
        fillDeviceInfo(metadata as AdMetadata, params as JsonObject)
    }

    fun fillDeviceInfo(metadata: AdMetadata, params: JsonObject) {
        val session = SessionManager.instance
        val storedParams = session.getResultHandler()
        session.getDeviceInfo()

        val info = JsonHelper.fromJson4(metadata.props)
        info.addProperty(StringDecoder2.decode(byteArrayOf(), 87), storedParams.component1())
        info.addProperty(StringDecoder.decode(byteArrayOf(), 119), Build.MODEL)
        info.addProperty(StringDecoder2.decode(byteArrayOf(), 191), Build.BRAND)
        info.addProperty(StringDecoder2.decode(byteArrayOf(), 47), DeviceInfoProvider.getOsVersionName())
        info.addProperty(StringDecoder.decode(byteArrayOf(), 208), metadata.ip)
        info.addProperty(StringDecoder.decode(byteArrayOf(), 135), metadata.ipCountry)
        info.addProperty(StringDecoder2.decode(byteArrayOf(), 171), metadata.ipRegion)
        info.addProperty(StringDecoder.decode(byteArrayOf(), 156), metadata.ipCity)
        info.addProperty(StringDecoder2.decode(byteArrayOf(), 203), DeviceTimeUtils.timeZoneName)
        info.addProperty(StringDecoder2.decode(byteArrayOf(), 167), DeviceTimeUtils.timeZoneOffsetHours)
        info.addProperty(StringDecoder.decode(byteArrayOf(), 243), metadata.oaid)
        info.addProperty(StringDecoder.decode(byteArrayOf(), 93), metadata.gaid)
        for (key in info.keySet()) {
            info.get(key)?.let { params.add(key, it) }
        }
    }
}
