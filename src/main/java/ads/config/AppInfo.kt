/*
 * Data class that Gson maps, carrying app and device details; every field is nullable except
 * deviceTime and modifyVersion. deviceTime is stored as text and parsed only on demand, and
 * toString labels each field before StringHelper appends modifyVersion.
 */
package ads.config

import app.util2.StringHelper
import com.codec.strings.StringDecoder2
import com.google.gson.annotations.SerializedName
import app.common.text.codec.decoder.StringDecoder

data class AppInfo(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("cha") var channel: String? = null,
    @SerializedName("apk_version") var apkVersion: String? = null,
    @SerializedName("d_model")
    var deviceModel: String? = null,
    @SerializedName("d_time")
    var deviceTime: String = StringDecoder2.decode(byteArrayOf(), 162),
    @SerializedName("d_status")
    var deviceStatus: String? = null,
    @SerializedName("modify_version") var modifyVersion: Int = -1
) {
    fun isDefaultModel(): Boolean {
        return deviceModel == StringDecoder.decode(byteArrayOf(), 15)
    }

    /**
     * toLongOrNull gives null for non-numeric or out-of-range text, so "12a" or
     * "99999999999999999999" yields 0 rather than throwing.
     */
    fun getDeviceTimeMillis(): Long = deviceTime.toLongOrNull() ?: 0L

    override fun toString(): String {
        // Nullable fields go through StringBuilder.append, which writes a null value as the text
        // null.
        return StringHelper.appendIntChar(StringBuilder().apply {
            append(StringDecoder2.decode(byteArrayOf(), 160))
            append(appId)
            append(StringDecoder2.decode(byteArrayOf(), 27))
            append(channel)
            append(StringDecoder.decode(byteArrayOf(), 241))
            append(apkVersion)
            append(StringDecoder2.decode(byteArrayOf(), 54))
            append(deviceModel)
            append(StringDecoder.decode(byteArrayOf(), 19))
            append(deviceTime)
            append(StringDecoder.decode(byteArrayOf(), 166))
            append(deviceStatus)
            append(StringDecoder.decode(byteArrayOf(), 30))
        }, modifyVersion, ')')
    }
}
