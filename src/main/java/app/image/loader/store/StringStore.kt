package app.image.loader.store

import app.log4.MessageLogger
import app.util.strings.codec.StringDecoder

object StringStore : MessageLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 76)
}
