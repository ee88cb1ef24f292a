/*
 * Configuration record that Gson maps field by field through SerializedName, keeping the
 * initializer value for any absent JSON field. Two helpers read integer flags as booleans, and
 * toString builds a labelled dump that StringHelper finishes.
 */
package ads.config

import app.util2.StringHelper
import com.codec.strings.StringDecoder2
import com.google.gson.annotations.SerializedName
import app.common.text.codec.decoder.StringDecoder

class AppConfig {
    @SerializedName("audit_state")
    var auditState: Int = 0

    @SerializedName("shield_permission")
    var shieldPermission: Int = 0

    @SerializedName("modify_time")
    var modifyTime: Long = 0

    @SerializedName("request_id")
    var requestId: String = ""

    @SerializedName("app_id")
    var appId: String = ""

    @SerializedName("apk_version")
    var apkVersion: String = ""

    @SerializedName("cha")
    var channel: String = ""

    @SerializedName("privacy_policy")
    var privacyPolicy: Int = 1

    @SerializedName("privacy_policy_address")
    var privacyPolicyAddress: String = ""

    @SerializedName("modify_version")
    var modifyVersion: Int = -1

    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28

    fun isAuditEnabled(): Boolean {
        // Only exactly 1 counts as enabled; 0, 2 or negative values all give false.
        return auditState == 1
    }

    /**
     * Because privacyPolicy defaults to 1, a config missing that field reports true.
     */
    fun isPrivacyPolicyAccepted(): Boolean = privacyPolicy == 1

    /**
     * modifyTime and the closing character go to StringHelper rather than the builder;
     * shieldPermission, modifyVersion and maxPerSdk are left out of the text.
     */
    override fun toString(): String {
        return StringHelper.appendLongAndChar(StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 142))
            append(requestId)
            append(StringDecoder.decode(byteArrayOf(), 215))
            append(appId)
            append(StringDecoder2.decode(byteArrayOf(), 235))
            append(apkVersion)
            append(StringDecoder.decode(byteArrayOf(), 74))
            append(channel)
            append(StringDecoder.decode(byteArrayOf(), 2))
            append(auditState)
            append(StringDecoder2.decode(byteArrayOf(), 181))
            append(privacyPolicy)
            append(StringDecoder2.decode(byteArrayOf(), 233))
            append(privacyPolicyAddress)
            append(StringDecoder2.decode(byteArrayOf(), 123))
        }, modifyTime, ')')
    }
}
