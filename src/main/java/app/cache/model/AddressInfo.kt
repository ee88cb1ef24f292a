/*
 * Models an address that Gson maps to and from JSON under short keys, while its transient fields
 * stay out of serialized form. buildAddress picks one source string and prefixes it through
 * appendPart; getFullAddress and toString both go through it. Equality and hashing rest on name
 * and adminCode alone.
 */
package app.cache.model

import app.util2.StringHelper
import app.util.text.codec.impl.StringCipher
import com.q.bdo.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 地址信息实体类
 * @property name 名称
 * @property adminCode 行政代码
 * @property longitude 经度
 * @property latitude 纬度
 * @property district 区域名
 * @property formatDistrict 格式化后的区域名
 */
open class AddressInfo {

    @SerializedName("n")
    var name: String = ""
    @SerializedName("ac")
    var adminCode: String = ""
    @SerializedName("lng")
    var longitude: String = ""
    @SerializedName("lat")
    var latitude: String = ""

    @SerializedName("district")
    var district: String = ""
    /**
     * Gson skips transient fields, so rawAddress, fallbackDistrict and cached are neither written
     * nor restored by it.
     */
    @Transient
    var rawAddress: String = ""
    @SerializedName("formatAddress")
    var formatAddress: String = ""
    @SerializedName("formatDistrict")
    var formatDistrict: String = ""

    @Transient
    var fallbackDistrict: String = ""

    @Transient
    var cached: Boolean = false

    // Prefixes the formatted district, or else the name, when it differs from the given part
    private fun appendPart(sb: StringBuilder, part: String) {
        // Since buildAddress only passes a non-empty part, an empty formatDistrict still takes
        // this branch and adds just the decoded text.
        if (part != formatDistrict) {
            sb.append(formatDistrict).append(StringDecoder.decode(byteArrayOf(), 123))
        } else if (part != name) {
            sb.append(name).append(StringDecoder.decode(byteArrayOf(), 104))
        }
    }

    /**
     * Takes the first non-empty of formatAddress (with its prefix), district, name and rawAddress,
     * returning "" when all are empty; e.g. formatAddress "A" and formatDistrict "D" give "D",
     * then the decoded text, then "A".
     */
    private fun buildAddress(): String {
        val sb = StringBuilder()

        if (formatAddress.isNotEmpty()) {
            appendPart(sb, formatAddress)
            sb.append(formatAddress)
        } else if (district.isNotEmpty()) {
            sb.append(district)
        } else if (name.isNotEmpty()) {
            sb.append(name)
        } else if (rawAddress.isNotEmpty()) {
            sb.append(rawAddress)
        }

        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance never equals a plain AddressInfo,
        // even with the same name and adminCode.
        if (javaClass != other?.javaClass) return false

        other as AddressInfo

        // Only name and adminCode decide equality, matching hashCode; coordinates and district
        // text are ignored.
        if (name != other.name) return false
        if (adminCode != other.adminCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + adminCode.hashCode()
        return result
    }

    fun getFullAddress(): String = buildAddress()

    /**
     * Checks only that both strings are non-empty, not that they parse as numbers.
     */
    fun hasCoordinates(): Boolean = longitude.isNotEmpty() && latitude.isNotEmpty()

    override fun toString(): String {
        val sb = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 87)).append(name)
            .append(StringCipher.decode(byteArrayOf(), 72)).append(adminCode)
            .append(StringDecoder.decode(byteArrayOf(), 91)).append(longitude)
            .append(StringDecoder.decode(byteArrayOf(), 34)).append(latitude)
            .append(StringDecoder.decode(byteArrayOf(), 93)).append(district)
            .append(StringCipher.decode(byteArrayOf(), 42)).append(rawAddress)
            .append(StringDecoder.decode(byteArrayOf(), 90)).append(cached)
            .append(StringCipher.decode(byteArrayOf(), 39)).append(formatAddress)
            .append(StringCipher.decode(byteArrayOf(), 48)).append(formatDistrict)
            .append(StringDecoder.decode(byteArrayOf(), 246)).append(getFullAddress())
        return StringHelper.appendDecoded(byteArrayOf(), 17, sb)
    }
}
