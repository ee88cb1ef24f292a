package app.ad.config

import app.log4.MessageLogger
import com.q.bdo.StringDecoder

object ValueStore : MessageLogger() {
    private var value = StringDecoder.decode(byteArrayOf(), 8)

    override fun getTag(): String {
        return value
    }

    override fun setTag(tag: String) {
        value = tag
    }
}
