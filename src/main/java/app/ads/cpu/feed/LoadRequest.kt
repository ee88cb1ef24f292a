/*
 * Holds a load request: a required key, two optional AdViewContainer values, and a WindowListener
 * target that is set after construction.
 */
package app.ads.cpu.feed

import app.ad.view.AdViewContainer
import app.ad.view.window.WindowListener
import app.common.util.text.codec.StringDecoder
import com.q.bdo.SecondaryStringDecoder

data class LoadRequest(
    val key: String,
    val options: AdViewContainer? = null,
    val extras: AdViewContainer? = null,
) {
    // Not a constructor property, so it takes no part in equals/hashCode/copy.
    var target: WindowListener? = (null)

    /**
     * Replaces the generated data-class toString, building the text from decoded labels around
     * key, options and extras, so target never appears in it.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 248) +
                key +
                StringDecoder.decode(byteArrayOf(), 203) +
                options +
                SecondaryStringDecoder.decode(byteArrayOf(), 0x1c) +
                extras + ")"
}
