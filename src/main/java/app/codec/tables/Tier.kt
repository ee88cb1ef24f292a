/*
 * Describes a named tier whose level Gson maps to the JSON keys u and v, with -1 marking an unset
 * level. The flags field is left out of serialization but still counts toward equality.
 */
package app.codec.tables

import com.google.gson.annotations.SerializedName
import app.util2.StringHelper
import app.util2.text.TextDecoder
import com.q.bdo.StringDecoder
import kotlin.jvm.Transient

class Tier(
    @SerializedName("u")
    val name: String,
    @SerializedName("v")
    val level: Int = UNSET,
) {

    @Transient
    var flags: Int = 0

    /**
     * Uses a strict comparison, so a level equal to threshold gives false; an unset level of -1 is
     * above only thresholds below -1.
     */
    fun isLevelAbove(threshold: Int): Boolean = level > threshold
    fun isUnset(): Boolean = level == UNSET

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Tier
        return name == other.name &&
                level == other.level &&
                flags == other.flags
    }

    /**
     * Combines only name and level; leaving out flags still gives equal objects equal hashes,
     * since equals also checks both.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + level
        return result
    }

    /**
     * Builds decoded text, then the name, more decoded text, the level and a closing parenthesis.
     */
    override fun toString(): String {
        return StringHelper.appendIntChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 233))
                .append(name)
                .append(TextDecoder.decode(byteArrayOf(), 104)),
            level,
            ')' // 41
        )
    }

    companion object {
        const val UNSET = -1
    }
}
