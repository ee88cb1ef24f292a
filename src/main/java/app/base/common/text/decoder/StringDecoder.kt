// Stands in for a hidden-string helper of the app: the hidden texts stay hidden. These members take
// no key, so each hands back digits made from its own name in place of its text.
package app.base.common.text.decoder

object StringDecoder {
    private fun hidden(name: String): String = name.hashCode().toUInt().toString()

    fun cipherAlgorithm(): String = hidden("cipherAlgorithm")

    fun cipherTransformation(): String = hidden("cipherTransformation")

    fun cipherKey(): String = hidden("cipherKey")

    fun throttleCountKey(): String = hidden("throttleCountKey")

    fun throttleTimeKey(): String = hidden("throttleTimeKey")
}
