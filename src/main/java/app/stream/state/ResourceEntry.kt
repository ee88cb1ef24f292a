package app.stream.state

import app.core.text.codec.impl.TextDecoder

/**
 * A row of three string columns.
 *
 * Use [EntryList] to manage collections of these entries.
 */
data class ResourceEntry(
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String
) {
    override fun toString(): String {
        return buildString {
            append(TextDecoder.decode(byteArrayOf(), 80)).append(firstValue)
            append(TextDecoder.decode(byteArrayOf(), 115)).append(secondValue)
            append(TextDecoder.decode(byteArrayOf(), 73)).append(thirdValue)
            append(")")
        }
    }
}
