package app.banner.model

import app.ad.view.AdViewContainer
import app.ad.view.window.WindowListener
import app.support.strings.codec.core.StringCodec
import com.q.bdo.StringDecoder

/**
 * Banner entry holding a key and an optional ad view container.
 */
data class BannerEntry(
    val key: String,
    val value: AdViewContainer? = null
) {
    var layout: WindowListener? = null

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 158) + key + StringCodec.decode(byteArrayOf(), 163) + value + ")"
    }
}
