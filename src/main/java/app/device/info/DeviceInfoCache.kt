/*
 * Collects device brand, model and SDK level merged with tracker parameters, and caches one
 * identifier in memory backed by the shared store, loaded on first read and written only on
 * change.
 */
package app.device.info

import android.os.Build
import app.core.strings.StringCipher
import app.db.DelegatingStore
import app.event.TrackerConfig
import com.strings.decoder.StringDecoder

/**
 * 设备信息缓存类
 */
object DeviceInfoCache {
    private var cachedId: String = ""

    // 设备信息
    private val deviceInfo: Map<String, String> by lazy {
        mapOf(
            StringCipher.decode(byteArrayOf(), 44) to Build.BRAND,
            StringCipher.decode(byteArrayOf(), 201) to Build.MODEL,
            StringDecoder.decode(byteArrayOf(), 236) to Build.VERSION.SDK_INT.toString()
        )
    }

    /**
     * 获取融合了跟踪配置的设备信息
     */
    fun collectInfo(): HashMap<String, String> {
        // Tracker parameters go in last, so a duplicate key overrides the device value; on an
        // exception the partly filled map is still returned.
        val result: HashMap<String, String> = HashMap<String, String>()
        try {
            result.putAll(deviceInfo)
            val extraParams = TrackerConfig.getInstance().getParams()
            if (extraParams.isNotEmpty()) {
                result.putAll(extraParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getCachedId(): String {
        // An empty value means not yet loaded, so an empty stored value is re-read on every call.
        if (cachedId.isNotEmpty()) return cachedId
        cachedId = DelegatingStore.getInstance().getString(StringCipher.decode(byteArrayOf(), 227), "") ?: ""
        return cachedId
    }

    fun setCachedId(value: String) {
        if (value != cachedId) {
            cachedId = value
            DelegatingStore.getInstance().putString(StringCipher.decode(byteArrayOf(), 227), value)
        }
    }
}
