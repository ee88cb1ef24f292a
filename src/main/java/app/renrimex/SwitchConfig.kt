/*
 * Maps display and audit switches from JSON through Gson and answers yes/no checks on them. Each
 * of the four string flags counts as on only when it equals a fixed decoded constant, so null or
 * any other text reads as off.
 */
package app.renrimex

import com.google.gson.annotations.SerializedName
import app.util.codec.strings.internal.StringDecoder
import com.q.bdo.TextDecoder

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and Gson keeps these
 * defaults for fields absent from the JSON.
 */
data class SwitchConfig(
  @SerializedName("showPrivacy") var privacy: String? = StringDecoder.decode(byteArrayOf(), 55),
  @SerializedName("showWallpaper") var wallpaper: String? = StringDecoder.decode(byteArrayOf(), 37),
  @SerializedName("showPermission") var permission: String? = TextDecoder.decode(byteArrayOf(), 12),
  @SerializedName("audit") var audit: String? = TextDecoder.decode(byteArrayOf(), 2),
  @SerializedName("modify_version") var version: Int = -1,
  @SerializedName("maxPerSdk") var maxPerSdk: Int = 28,
) {
fun isWallpaper(): Boolean {
    return wallpaper == StringDecoder.decode(byteArrayOf(), 54)
  }
fun isAudit(): Boolean {
    return audit == StringDecoder.decode(byteArrayOf(), 144)
  }

  fun isPermission(): Boolean {
    return permission == TextDecoder.decode(byteArrayOf(), 81)
  }

  fun isPrivacy(): Boolean {
    return privacy == TextDecoder.decode(byteArrayOf(), 80)
  }

  /**
   * Replaces the generated data-class string with labelled values closed by ')'; equals, hashCode
   * and copy stay generated.
   */
  override fun toString(): String {
    return StringBuilder()
      .append(StringDecoder.decode(byteArrayOf(), 52)).append(privacy)
      .append(StringDecoder.decode(byteArrayOf(), 242)).append(wallpaper)
      .append(TextDecoder.decode(byteArrayOf(), 65)).append(permission)
      .append(TextDecoder.decode(byteArrayOf(), 161)).append(audit)
      .append(StringDecoder.decode(byteArrayOf(), 106)).append(version)
      .append(TextDecoder.decode(byteArrayOf(), 45)).append(maxPerSdk)
      .append(')')
      .toString()
  }
}
