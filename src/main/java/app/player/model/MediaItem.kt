/*
 * Describes one playable track by its online address, title, length, album and local path, and
 * takes its identity from the address alone. Equality and hashing both use only url, so items that
 * differ in other fields still match in sets and maps. The path checks compare the start of path
 * against fixed decoded prefixes.
 */
package app.player.model

import android.text.TextUtils
import app.common.text.StringCipher
import com.q.bdo.StringDecoder

data class MediaItem(
    // 在线播放地址
    var url: String = "",

    // 标题
    var title: String = "",

    // 长度
    var duration: Int = 0,

    // 专辑名
    var album: String = "",

    // 本地路径
    var path: String = ""
) {

    override fun hashCode(): Int {

        // Hashing on url alone keeps hashCode consistent with equals.
        return url.hashCode()
    }

    override fun equals(other: Any?): Boolean {

        if (other == null || other !is MediaItem) {
            return false
        }

        return TextUtils.equals(other.url, url)
    }

    override fun toString(): String {

        // Each field is appended after its decoded label, and the text ends with a closing
        // parenthesis.
        var result = StringBuilder()
        result.append(StringCipher.decode(byteArrayOf(), 51)).append(url)
        result.append(StringCipher.decode(byteArrayOf(), 179)).append(title)
        result.append(StringDecoder.decode(byteArrayOf(), 199)).append(duration)
        result.append(StringCipher.decode(byteArrayOf(), 73)).append(album)
        // 本地路径
        result.append(StringCipher.decode(byteArrayOf(), 181)).append(path).append(')')

        return result.toString()
    }

    /**
     * 本地路径
     */
    fun isLocalPath(): Boolean {
        // This is a case-sensitive prefix test on path, and url is not consulted.
        return path.startsWith(StringCipher.decode(byteArrayOf(), 8))
    }

    /**
     * 远程路径
     */
    fun isRemotePath(): Boolean {
        return path.startsWith(StringCipher.decode(byteArrayOf(), 139))
    }
}
