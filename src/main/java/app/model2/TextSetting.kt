/*
 * Pairs a key name with value text and carries mutable index, stride, priority and group fields.
 */
package app.model2

import app.common.text.codec.impl.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder

data class TextSetting(val keyName: String, val valueText: String) {
    /**
     * These fields are declared in the body, so the generated equals, hashCode and copy ignore
     * them.
     */
    var startIndex: Int = -1
    var limit: Int = 100
    var endIndex: Int = -1
    var stride: Int = -1
    var priority: Int = -1
    var groupId: Int = -1

    override fun toString(): String {
        return StringHelper.appendStringChar(StringBuilder().append(TextDecoder.decode(byteArrayOf(), 128)).append(keyName).append(StringDecoder.decode(byteArrayOf(), 78)), valueText, ')')
    }
}
