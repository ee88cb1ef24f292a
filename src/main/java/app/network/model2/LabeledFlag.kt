/*
 * Mutable pair of an on/off flag and a label that defaults to empty; both properties can be
 * changed after construction.
 */
package app.network.model2

import app.core.util.crypto.text.StringCipher
import com.q.bdo.StringDecoder

data class LabeledFlag(
    var enabled: Boolean,
    var label: String = ""
) {

    override fun toString(): String =
        StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 79))
            .append(enabled).append(StringDecoder.decode(byteArrayOf(), 112))
            .append(label)
            .append(')')
            .toString()
}
