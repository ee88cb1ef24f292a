/*
 * Holds the changing state of one download, such as its name, byte progress, location and pause
 * flag. Identity rests on url alone, so items can be found or deduplicated in hash-based
 * collections by url while their progress fields keep changing.
 */
package app.download.model

import android.net.Uri
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import java.util.Objects

data class DownloadItem(
        var name: String? = null,
        var downloadedBytes: Long = 0,
        var totalBytes: Long = 0,
        var url: String? = null,
        var path: String? = null,
        var uri: Uri? = null,
        var tag: String? = null,
        var paused: Boolean = false
) {
    // Two items are the same download when their urls match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must be exactly the same, so a subclass instance never equals a
        // plain item. Two items whose url is null compare equal.
        if (other == null || DownloadItem::class != other::class) return false
        return url == (other as DownloadItem).url
    }

    override fun hashCode(): Int {
        // Only url is hashed, so the hash agrees with equals. Changing url on an item already held
        // in a hash set or map breaks lookups for it.
        return Objects.hash(url)
    }

    fun isSpecialPath(): Boolean {
        return path.equals(StringDecoder.decode(byteArrayOf(), 121))
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 103) + name +
                StringDecoder.decode(byteArrayOf(), 115) + downloadedBytes +
                StringHelper.decode(byteArrayOf(), 17) + totalBytes +
                StringHelper.decode(byteArrayOf(), 250) + url +
                StringDecoder.decode(byteArrayOf(), 71) + path +
                StringHelper.decode(byteArrayOf(), 209) + uri +
                StringDecoder.decode(byteArrayOf(), 49) + tag +
                StringDecoder.decode(byteArrayOf(), 118) + paused + ')'
    }
}
