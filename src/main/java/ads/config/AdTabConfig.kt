/*
 * Models up to four tab entries that Gson maps from the JSON keys tab1 to tab4. Each entry
 * describes an ad by its type and SDK identifiers. AdTabEntry bases equals and hashCode on the
 * same four fields, so entries that are equal get the same hash. The companion exposes decoded
 * keys as static fields for Java callers.
 */
package ads.config

import app.util.TextDecoder
import app.util2.StringHelper
import com.google.gson.annotations.SerializedName
import com.q.bdo.StringDecoder

class AdTabConfig {

    @SerializedName("tab2")
    var secondTab: AdTabEntry? = null

    @SerializedName("tab1")
    var firstTab: AdTabEntry? = null

    @SerializedName("tab3")
    var thirdTab: AdTabEntry? = null

    @SerializedName("tab4")
    var fourthTab: AdTabEntry? = null

    class AdTabEntry {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        /**
         * This property is bound to the JSON key promoteld, which differs from the property name,
         * so editing the annotation changes which JSON field fills it.
         */
        @SerializedName("promoteld")
        var promoteId: String = ""

        // promoteId takes no part in equality
        override fun equals(other: Any?): Boolean {
            // An argument that is not an AdTabEntry, including null, falls back to Any's identity
            // equality.
            return when (other) {
                is AdTabEntry -> {
                    type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
                }
                else -> super.equals(other)
            }
        }

        /**
         * The hash starts from type's hash times 31. It then folds in sdkType and sdkAppid through
         * StringHelper.accumulateHash, passing 31 each time, and finally adds sdkCode's hash.
         * Leaving out promoteId keeps the hash consistent with equals.
         */
        override fun hashCode(): Int {
            val seed = type.hashCode() * 31
            val withSdkType = StringHelper.accumulateHash(sdkType, seed, 31)
            val withAppId = StringHelper.accumulateHash(sdkAppid, withSdkType, 31)
            return sdkCode.hashCode() + withAppId
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 15))
                .append(type)
                .append(StringDecoder.decode(byteArrayOf(), 44))
                .append(sdkType)
                .append(TextDecoder.decode(byteArrayOf(), 161)).append(sdkAppid)
                .append(TextDecoder.decode(byteArrayOf(), 202)).append(sdkCode)
                .append(TextDecoder.decode(byteArrayOf(), 37)).append(promoteId)
            // The text is not returned from the builder directly but finished by
            // StringHelper.buildWithSuffix with a fixed byte pair and selector.
            return StringHelper.buildWithSuffix(byteArrayOf(5, 44), 177, builder)
        }

    }

    companion object {
        @JvmField
        val CONFIG_KEY_1: String = TextDecoder.decode(byteArrayOf(), 251)
        @JvmField
        val CONFIG_KEY_2: String = TextDecoder.decode(byteArrayOf(), 188)
        @JvmField
        val CONFIG_KEY_3: String = TextDecoder.decode(byteArrayOf(), 172)
        @JvmField
        val CONFIG_KEY_4: String = TextDecoder.decode(byteArrayOf(), 34)
        @JvmField
        val CONFIG_KEY_5: String = TextDecoder.decode(byteArrayOf(), 103)
        @JvmField
        val CONFIG_KEY_6: String = StringDecoder.decode(byteArrayOf(), 115)
    }
}
