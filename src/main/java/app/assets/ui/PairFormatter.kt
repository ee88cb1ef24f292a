package app.assets.ui

import ads.config.AdConfig
import app.util2.StringHelper
import app.util2.codec.StringCodec
import com.q.bdo.StringDecoder

object PairFormatter : (AdConfig.AdItem) -> CharSequence {
    /** 格式化条目 */
    override fun invoke(item: AdConfig.AdItem): CharSequence {
        return if (item.paths.isNullOrEmpty()) {
            "${item.titleA}:${item.titleB}${StringCodec.decode(byteArrayOf(), 93)}${item.closeText}]"
        } else {
            StringHelper.appendStringChar(
                StringBuilder().append(item.titleA).append(':').append(item.titleB)
                    .append(StringDecoder.decode(byteArrayOf(), 203)).append(item.closeText)
                    .append(StringDecoder.decode(byteArrayOf(), 89)),
                item.paths!!.joinToString(StringDecoder.decode(byteArrayOf(), 48), transform = RawStringMapper),
                ')'
            )
        }
    }
}
