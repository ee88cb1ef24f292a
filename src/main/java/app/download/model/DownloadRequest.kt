/*
 * Holds one download's mutable state in a data class whose fields all have defaults, so an
 * instance can start empty and be filled in later. Its toString joins text from
 * StringCipher.decrypt and StringDecoder.decode calls with chosen field values in a fixed order.
 */
package app.download.model

import android.net.Uri
import app.common.text.codec.impl.StringDecoder
import app.player.model.TradeRecord
import com.guard.strings.StringCipher

/**
 * slot defaults to -1 while the other numbers default to 0. The generated equals and hashCode
 * still compare every constructor field, including the ones toString leaves out.
 */
data class DownloadRequest(
    var url: String = "",
    var priority: Int = 0,
    var status: Int = 0,
    var title: String = "",
    var path: String = "",
    var downloadedBytes: Long = 0,
    var totalBytes: Long = 0,
    var checksum: String = "",
    var callback: TradeRecord? = null,
    var slot: Int = -1,
    var uri: Uri? = null,
    var label: String = ""
) {
    // Leaves out downloadedBytes, callback, slot, uri and label.
    override fun toString(): String =
        StringCipher.decrypt(byteArrayOf(), 126) + url +
            StringDecoder.decode(byteArrayOf(), 158) + priority +
            StringDecoder.decode(byteArrayOf(), 175) + status +
            StringCipher.decrypt(byteArrayOf(), 187) + title +
            StringDecoder.decode(byteArrayOf(), 132) + path +
            StringCipher.decrypt(byteArrayOf(), 196) + totalBytes +
            StringCipher.decrypt(byteArrayOf(), 185) + checksum
}
