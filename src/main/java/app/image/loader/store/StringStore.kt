/*
 * Single logger object whose tag lives in a mutable field: getTag reads it, setTag replaces it.
 */
package app.image.loader.store

import app.log4.MessageLogger
import app.util.strings.codec.StringDecoder

object StringStore : MessageLogger() {
    private var value = StringDecoder.decode(byteArrayOf(), 76)

    override fun getTag(): String = value

    override fun setTag(tag: String) {
        value = tag
    }
}
