/*
 * Pairs up text produced by two decoders with string resources resolved against a Context, for
 * display as about-screen key/value rows. The single function decodes every key and resolves every
 * value on each call, with no caching and no state kept between calls, so the result reflects the
 * Context's configuration at call time. Nothing here depends on call order; callers need only a
 * valid Context.
 */
package app.about

import android.content.Context
import app.util2.StringHelper
import app.common.text.obfuscation.strings.TextDecoder
import app.shared.core.ui.res.ResourceIds
import com.strings.decoder.StringDecoder
import com.ralsaria.android.R

/**
 * Builds the list of key/value pairs: each key is a decoded string,
 * each value a localized string resource.
 */
object AboutInfo {

    /**
     * Returns a new read-only list of 31 pairs in a fixed order; each key comes from TextDecoder
     * or StringDecoder given a byte array and an integer, and each value is a resource string
     * looked up through the passed Context. Because the result is a List rather than a Map,
     * entries with equal keys are all kept; the TextDecoder call with 188 appears twice, with
     * different values (R.string.aoz and R.string.nfm). The integer 136 is passed to both
     * decoders, and those are separate calls on different objects.
     */
    fun getInfoPairs(context: Context): List<Pair<String, String>> {
        // Entry order here is the order callers receive. One value, the
        // ResourceIds.Strings.aboutValue entry, bypasses StringHelper and calls
        // Resources.getString directly, which throws Resources.NotFoundException if that id is
        // absent from the Context's resources.
        return listOf(
            Pair(TextDecoder.decode(byteArrayOf(), 62), StringHelper.getStringResource(context, R.string.ns6)),
            Pair(StringDecoder.decode(byteArrayOf(), 46), StringHelper.getStringResource(context, R.string.kyn)),
            Pair(StringDecoder.decode(byteArrayOf(), 47), StringHelper.getStringResource(context, R.string.hqp)),
            Pair(StringDecoder.decode(byteArrayOf(), 66), StringHelper.getStringResource(context, R.string.dy)),
            Pair(TextDecoder.decode(byteArrayOf(), 12), StringHelper.getStringResource(context, R.string.yqp)),
            Pair(TextDecoder.decode(byteArrayOf(), 188), StringHelper.getStringResource(context, R.string.aoz)),
            Pair(StringDecoder.decode(byteArrayOf(), 171), StringHelper.getStringResource(context, R.string.lun)),
            Pair(TextDecoder.decode(byteArrayOf(), 3), StringHelper.getStringResource(context, R.string.gr9)),
            Pair(StringDecoder.decode(byteArrayOf(), 235), StringHelper.getStringResource(context, R.string.fyh)),
            Pair(StringDecoder.decode(byteArrayOf(), 10), StringHelper.getStringResource(context, R.string.m1)),
            Pair(StringDecoder.decode(byteArrayOf(), 164), StringHelper.getStringResource(context, R.string.s7a)),
            Pair(TextDecoder.decode(byteArrayOf(), 194), StringHelper.getStringResource(context, R.string.pu)),
            Pair(TextDecoder.decode(byteArrayOf(), 136), StringHelper.getStringResource(context, R.string.bkv)),
            Pair(StringDecoder.decode(byteArrayOf(), 146), StringHelper.getStringResource(context, R.string.l5k)),
            Pair(StringDecoder.decode(byteArrayOf(), 227), StringHelper.getStringResource(context, R.string.gd7)),
            Pair(TextDecoder.decode(byteArrayOf(), 142), StringHelper.getStringResource(context, R.string.zx_)),
            Pair(TextDecoder.decode(byteArrayOf(), 32), StringHelper.getStringResource(context, R.string.qn_)),
            Pair(TextDecoder.decode(byteArrayOf(), 49), StringHelper.getStringResource(context, R.string.u27)),
            Pair(TextDecoder.decode(byteArrayOf(), 131), StringHelper.getStringResource(context, R.string.t5m)),
            Pair(StringDecoder.decode(byteArrayOf(), 19), context.resources.getString(ResourceIds.Strings.aboutValue)),
            Pair(TextDecoder.decode(byteArrayOf(), 188), StringHelper.getStringResource(context, R.string.nfm)),
            Pair(TextDecoder.decode(byteArrayOf(), 97), StringHelper.getStringResource(context, R.string.m79)),
            Pair(TextDecoder.decode(byteArrayOf(), 43), StringHelper.getStringResource(context, R.string.ixw)),
            Pair(TextDecoder.decode(byteArrayOf(), 242), StringHelper.getStringResource(context, R.string.hce)),
            Pair(TextDecoder.decode(byteArrayOf(), 206), StringHelper.getStringResource(context, R.string.wnx)),
            Pair(TextDecoder.decode(byteArrayOf(), 33), StringHelper.getStringResource(context, R.string.kuy)),
            Pair(StringDecoder.decode(byteArrayOf(), 136), StringHelper.getStringResource(context, R.string.ood)),
            Pair(StringDecoder.decode(byteArrayOf(), 239), StringHelper.getStringResource(context, R.string.smg)),
            Pair(StringDecoder.decode(byteArrayOf(), 220), StringHelper.getStringResource(context, R.string.psg)),
            Pair(TextDecoder.decode(byteArrayOf(), 218), StringHelper.getStringResource(context, R.string.ey3)),
            Pair(StringDecoder.decode(byteArrayOf(), 83), StringHelper.getStringResource(context, R.string.nml))
        )
    }
}
