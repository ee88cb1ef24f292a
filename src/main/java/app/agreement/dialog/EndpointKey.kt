package app.agreement.dialog

import app.util2.StringHelper
import com.q.bdo.StringDecoder

data class EndpointKey(
    val port: Int,
    val host: String,
) {
    override fun toString(): String {
        return StringHelper.appendStringChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 169))
                .append(port)
                .append(StringDecoder.decode(byteArrayOf(), 224)),
            host,
            ')',
        )
    }
}
