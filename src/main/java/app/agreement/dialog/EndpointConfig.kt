package app.agreement.dialog

import app.util2.codec.core.helpers.StringDecoder
import app.util2.StringHelper

data class EndpointConfig(
    val port: Int,
    val host: String,
    val path: String,
    val query: String,
) {
    override fun toString(): String {
        return StringHelper.appendStringChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 113))
                .append(port)
                .append(StringDecoder.decode(byteArrayOf(), 151))
                .append(host)
                .append(StringDecoder.decode(byteArrayOf(), 79))
                .append(path)
                .append(StringDecoder.decode(byteArrayOf(), 58)),
            query,
            ')',
        )
    }
}
