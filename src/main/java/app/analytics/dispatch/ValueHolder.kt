/*
 * Singleton logger whose tag lives in a private mutable field, decoded once at initialization and
 * replaceable through the tag setter.
 */
package app.analytics.dispatch

import app.common.util.text.codec.StringDecoder
import app.log.TaggedLogger

internal object ValueHolder : TaggedLogger() {
    private var value: String = StringDecoder.decode(byteArrayOf(), 14)

    override var tag: String
        get() = value
        set(tag) {
            this.value = tag
        }
}
