package app.config.model

import app.util.text.ByteStringDecoder

class AppConfig {
    var username: String = ""
    var password: String = ""
    var token: String = ""

    companion object {
        @JvmField
        val CONFIG_LABEL: String = ByteStringDecoder.decode(byteArrayOf(), 247)

        @JvmField
        val CONFIG_TAG: String = ByteStringDecoder.decode(byteArrayOf(), 51)
    }
}
