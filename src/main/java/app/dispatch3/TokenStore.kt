/*
 * Backs the inherited logger tag with a private field that starts from a decoded string.
 */
package app.dispatch3

import app.log.TaggedLogger
import app.text.TextDecoder

object TokenStore: TaggedLogger() {

    private var token: String = TextDecoder.decode(byteArrayOf(), 36)

    override var tag: String
        get() = this.token
        set(tag) {
            this.token = tag
        }

}
