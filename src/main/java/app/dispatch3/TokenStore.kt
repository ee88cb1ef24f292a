package app.dispatch3

import app.log.TaggedLogger
import app.text.TextDecoder

object TokenStore: TaggedLogger() {

    private var token: String = TextDecoder.decode(byteArrayOf(), 36)

    override fun getTag(): String {
        return this.token
    }

    override fun setTag(tag: String) {
        this.token = tag
    }

}
