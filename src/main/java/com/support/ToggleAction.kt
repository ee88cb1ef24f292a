/*
 * Function object, called with a KvItem, that logs its fixed flag and passes that flag to
 * DialogLauncher.setSuppressed.
 */
package com.support

import app.cache.KvItem
import app.log2.Logger
import app.cache.gate.DialogLauncher
import app.text.codec.bytes.strings.StringDecoder

class ToggleAction(private val flag: Boolean) : (KvItem) -> Unit {
    override fun invoke(item: KvItem) = apply(item)

    /**
     * The item argument is ignored; only the constructor flag affects the result.
     */
    fun apply(item: KvItem) {
        Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 237) + flag)
        DialogLauncher.setSuppressed(flag)
    }
}
