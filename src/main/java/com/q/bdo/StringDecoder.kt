// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package com.q.bdo

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, flags: Int): String = flags.toString()
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = key.toString()
    @JvmStatic
    fun decodeText(bytes: ByteArray, key: Int): String = key.toString()
}
