/*
 * Groups an optional header, a Long offset and an optional list of LayerItem values, and toString
 * puts a decoded text piece before each field.
 */
package app.download.model

import app.common.text.codec.impl.StringDecoder
import com.guard.strings.StringCipher

data class FileBatch(
    var header: Header? = null,
    var offset: Long = 0,
    var items: List<LayerItem>? = null
) {
    /**
     * A null header or items prints as null; otherwise each prints through its own toString.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 157) + header +
            StringCipher.decrypt(byteArrayOf(), 163) + offset +
            StringDecoder.decode(byteArrayOf(), 209) + items + ")"
}
