/*
 * Singleton logger whose tag lives in one mutable field; getInstance and DEFAULT both return this
 * same object.
 */
package app.ad.config

import app.log4.MessageLogger
import com.q.bdo.StringDecoder

object ValueStore : MessageLogger() {
    private var value = StringDecoder.decode(byteArrayOf(), 8)

    /** The ad loader's log lines go here (`ValueStore.getInstance()`, `ValueStore.DEFAULT`). */
    @JvmStatic
    fun getInstance(): ValueStore = this

    @JvmField
    val DEFAULT: ValueStore = this

    override fun getTag(): String {
        return value
    }

    /**
     * Replaces the tag for every caller sharing the singleton.
     */
    override fun setTag(tag: String) {
        value = tag
    }
}
