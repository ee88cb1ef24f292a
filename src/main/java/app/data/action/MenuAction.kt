/*
 * Holds one menu row: an integer icon, a title, a subtitle and a click callback. Every field has a
 * default, so MenuAction() does nothing when clicked.
 */
package app.data.action

import app.support.text.codec.core.StringDecoder
import com.strings.codec.StringDecoder2

data class MenuAction(
    val icon: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val onClick: () -> Unit = NoOpAction,
) {
    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 117) + icon +
            StringDecoder.decode(byteArrayOf(), 27) + title +
            StringDecoder.decode(byteArrayOf(), 215) + subtitle +
            StringDecoder.decode(byteArrayOf(), 225) + onClick + ")"
    }
}
