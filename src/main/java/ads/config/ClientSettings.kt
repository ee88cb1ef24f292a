/*
 * A Gson-mapped record of string settings, each paired with a predicate that compares the stored
 * value with a decoded constant. The predicates read the mutable fields at call time, so
 * reassigning a field changes later results. They differ in how they treat missing values: some
 * map empty to null, some count null as a match, and isZEnable is inverted. SerializedName is also
 * imported as FieldName, so both spellings name the same annotation.
 */
package ads.config

import com.google.gson.annotations.SerializedName as FieldName

import com.google.gson.annotations.SerializedName
import app.util2.StringHelper
import com.runtime.strings.StringDecoder

/**
 * tool, n1 and o1 have no defaults, so Kotlin callers must pass them. zEnable and zActType are
 * declared non-null, unlike the rest.
 */
data class ClientSettings(
    @field:SerializedName("tool") var tool: String?,
    @field:FieldName("n1") var n1: String?,
    @field:FieldName("o1") var o1: String?,
    @field:SerializedName("phone") var phone: String? = "",
    @field:SerializedName("ggl") var ggl: String? = "",
    @field:SerializedName("ccy") var ccy: String? = "",
    @field:SerializedName("wd") var wd: String? = "",
    @field:SerializedName("lottery") var lottery: String? = "",
    @field:SerializedName("yx") var yx: String? = "",
    @field:FieldName("p1") var p1: String? = "",
    @field:SerializedName("csy") var csy: String? = "",
    @field:SerializedName("r_enable") var rEnable: String? = StringHelper.decode(byteArrayOf(), 171),
    @field:SerializedName("r_enable2") var rEnable2: String? = StringHelper.decode(byteArrayOf(), 210),
    @field:SerializedName("r_report") var rReport: String? = StringDecoder.decode(byteArrayOf(), 230),
    @field:SerializedName("c_enable") var cEnable: String? = StringHelper.decode(byteArrayOf(), 130),
    @field:SerializedName("z_enable") var zEnable: String = StringDecoder.decode(byteArrayOf(), 175),
    @field:SerializedName("z_actType") var zActType: String = StringDecoder.decode(byteArrayOf(), 188)
) {
    fun isN1(): Boolean {
        return n1 == StringHelper.decode(byteArrayOf(), 52)
    }

    // An empty value counts as unset and never matches.
    fun isCEnable(): Boolean {
        return (if (cEnable.isNullOrEmpty()) null else cEnable) == StringHelper.decode(byteArrayOf(), 254)
    }

    // Enabled when no value was given.
    fun isREnable(): Boolean {
        // Copying the var into a local lets the null check and the comparison see one consistent
        // value. An empty string is not null, so it goes on to the comparison.
        val value = rEnable
        return value == null || value == StringHelper.decode(byteArrayOf(), 219)
    }

    // Enabled when no value was given.
    fun isREnable2(): Boolean {
        val value = rEnable2
        return value == null || value == StringDecoder.decode(byteArrayOf(), 27)
    }

    fun isRReport(): Boolean {
        // Uses the same empty-to-null mapping as isCEnable, so an empty rReport behaves like a
        // missing one.
        return (if (rReport.isNullOrEmpty()) null else rReport) == StringHelper.decode(byteArrayOf(), 15)
    }

    fun isTool(): Boolean {
        return tool == StringDecoder.decode(byteArrayOf(), 194)
    }

    fun isLottery(): Boolean {
        return lottery == StringDecoder.decode(byteArrayOf(), 195)
    }

    // A missing or empty value counts as a match.
    fun isYx(): Boolean {
        // Both null and "" become null here, so both return true through the first clause.
        val value = if (yx.isNullOrEmpty()) null else yx
        return value == null || value == StringDecoder.decode(byteArrayOf(), 23)
    }

    fun isP1(): Boolean {
        return p1 == StringHelper.decode(byteArrayOf(), 75)
    }

    fun isWd(): Boolean {
        return wd == StringDecoder.decode(byteArrayOf(), 83)
    }

    fun isCsy(): Boolean {
        // Applies the same empty-to-null mapping as isCEnable.
        return (if (csy.isNullOrEmpty()) null else csy) == StringHelper.decode(byteArrayOf(), 205)
    }

    fun isGgl(): Boolean {
        return ggl == StringDecoder.decode(byteArrayOf(), 116)
    }

    fun isPhone(): Boolean {
        return phone == StringHelper.decode(byteArrayOf(), 158)
    }

    fun isCcy(): Boolean {
        return ccy == StringHelper.decode(byteArrayOf(), 207)
    }

    fun isZEnable(): Boolean {
        // The test is inverted, so this returns true for every value except the constant.
        return zEnable != StringDecoder.decode(byteArrayOf(), 156)
    }

    override fun toString(): String {
        // Replaces the data-class default and lists only ten fields. wd and the r_, c_ and z_
        // settings are left out, and null fields print as "null".
        return StringDecoder.decode(byteArrayOf(), 108) + tool + StringHelper.decode(byteArrayOf(), 237) + n1 + StringDecoder.decode(byteArrayOf(), 53) + o1 + StringDecoder.decode(byteArrayOf(), 39) + phone + StringHelper.decode(byteArrayOf(), 20) + lottery + StringHelper.decode(byteArrayOf(), 254) + ggl + StringDecoder.decode(byteArrayOf(), 70) + ccy + StringHelper.decode(byteArrayOf(), 236) + yx + StringDecoder.decode(byteArrayOf(), 0) + p1 + StringDecoder.decode(byteArrayOf(), 87) + csy
    }
}
