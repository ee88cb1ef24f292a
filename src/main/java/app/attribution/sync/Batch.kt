/*
 * Holds a named list of PermissionFragment items, with a creation time taken when the object is
 * built; toString joins decoded text with the name.
 */
package app.attribution.sync

import app.util2.StringHelper
import app.util2.text.TextDecoder

open class Batch(val name: String) {
    var items: List<PermissionFragment> = emptyList()
    var createdAt: Long = System.currentTimeMillis()
    override fun toString(): String = StringHelper.appendDecoded(
        byteArrayOf(),
        224,
        StringBuilder().append(TextDecoder.decode(byteArrayOf(), 40)).append(name)
    )
}
