/*
 * Maps short state and category strings to drawable resource ids for display. Each of the four
 * lookup functions follows one pattern. A when on the input's String.hashCode() picks a candidate
 * branch. An equality check against a key produced by StringDecoder or ByteStringDecoder then
 * confirms it. A miss returns a fallback: R.drawable.ryk for states and R.drawable.az5 for
 * categories. The functions hold no shared state and need no call order, so every call stands
 * alone, while getNoIcon returns a constant whatever it is given.
 */
package app.net.base

import androidx.annotation.DrawableRes
import app.util.text.codec.impl.ByteStringDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

object AdMetadata {

    // Each lookup picks a branch by hash code, then confirms it with an exact match on the decoded key.
    @DrawableRes
    @JvmStatic
    fun getAltIconForState(adState: String): Int {
        // String hashes are case-sensitive and distinct strings can share one, so the bucket only
        // narrows the choice and the equals test decides. Only the branch whose constant equals
        // the hash runs, so at most one decoder call happens per lookup. For example, an empty
        // string hashes to 0, which no branch lists, so it goes straight to else and returns
        // R.drawable.ryk without any decoding.
        return when (adState.hashCode()) {
            // A different string that also hashes to 69790 lands here, fails the equality test and
            // gets R.drawable.ryk, not R.drawable.i63.
            69790 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 200)) R.drawable.i63 else R.drawable.ryk
            2110130 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 251)) R.drawable.dnr else R.drawable.ryk
            2537604 -> if (adState == StringDecoder.decode(byteArrayOf(), 196)) R.drawable.tqf else R.drawable.ryk
            2664456 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 159)) R.drawable.d1e else R.drawable.ryk
            305717133 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 222)) R.drawable.ynj else R.drawable.ryk
            306014525 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 122)) R.drawable.q2e else R.drawable.ryk
            306057004 -> if (adState == StringDecoder.decode(byteArrayOf(), 224)) R.drawable.ljr else R.drawable.ryk
            // This bucket and the one for 899112444 both resolve to R.drawable.znk, so two
            // distinct state keys share one alternate icon; getIconForState maps the same two
            // buckets to R.drawable.yzh instead.
            675785344 -> if (adState == StringDecoder.decode(byteArrayOf(), 237)) R.drawable.znk else R.drawable.ryk
            899112444 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 209)) R.drawable.znk else R.drawable.ryk
            914632608 -> if (adState == StringDecoder.decode(byteArrayOf(), 91)) R.drawable.xag else R.drawable.ryk
            914930000 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 43)) R.drawable.xvt else R.drawable.ryk
            914972479 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 55)) R.drawable.ax5 else R.drawable.ryk
            1516967530 -> {
                adState == StringDecoder.decode(byteArrayOf(), 0)
                R.drawable.ryk
            }
            1665536330 -> if (adState == StringDecoder.decode(byteArrayOf(), 49)) R.drawable.agp else R.drawable.ryk
            1665578809 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 49)) R.drawable.qzi else R.drawable.ryk
            1821341542 -> {
                adState == ByteStringDecoder.decode(byteArrayOf(), 246)
                R.drawable.ryk
            }
            1842989692 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 180)) R.drawable.o16 else R.drawable.ryk
            1843287084 -> if (adState == StringDecoder.decode(byteArrayOf(), 81)) R.drawable.i8g else R.drawable.ryk
            1843329563 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 88)) R.drawable.i4c else R.drawable.ryk
            // For any hash not listed above, no decoder is called and the state fallback is
            // returned.
            1990778084 -> if (adState == StringDecoder.decode(byteArrayOf(), 237)) R.drawable.qq1 else R.drawable.ryk
            else -> R.drawable.ryk
        }
    }


    /**
     * Category counterpart of the state lookups, with R.drawable.az5 as its fallback. It switches
     * on the same twenty hash constants as both state functions, but maps them to its own set of
     * category drawables. A change to one of these tables does not carry over to the others, so
     * each function must be edited on its own.
     */
    @DrawableRes
    @JvmStatic
    fun getIconForCategory(category: String): Int {
        // Because category is a non-null Kotlin parameter on a public function, a null passed from
        // Java fails Kotlin's parameter check with an exception before hashCode is reached.
        return when (category.hashCode()) {
            69790 -> if (category == StringDecoder.decode(byteArrayOf(), 73)) R.drawable.kmm else R.drawable.az5
            2110130 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 163)) R.drawable.udd else R.drawable.az5
            2537604 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 171)) R.drawable.xze else R.drawable.az5
            2664456 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 92)) R.drawable.rkk else R.drawable.az5
            305717133 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 244)) R.drawable.u4e else R.drawable.az5
            306014525 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 18)) R.drawable.s5n else R.drawable.az5
            306057004 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 252)) R.drawable.yoq else R.drawable.az5
            // Both 675785344 and 899112444 return R.drawable.xcv, in this function and in
            // getAltIconForCategory alike, so two category keys share one icon.
            675785344 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 93)) R.drawable.xcv else R.drawable.az5
            899112444 -> if (category == StringDecoder.decode(byteArrayOf(), 197)) R.drawable.xcv else R.drawable.az5
            914632608 -> if (category == StringDecoder.decode(byteArrayOf(), 142)) R.drawable.z97 else R.drawable.az5
            914930000 -> if (category == StringDecoder.decode(byteArrayOf(), 114)) R.drawable.f3q else R.drawable.az5
            914972479 -> if (category == StringDecoder.decode(byteArrayOf(), 129)) R.drawable.qs8 else R.drawable.az5
            1516967530 -> {
                category == ByteStringDecoder.decode(byteArrayOf(), 223)
                R.drawable.az5
            }
            1665536330 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 29)) R.drawable.x2p else R.drawable.az5
            1665578809 -> if (category == StringDecoder.decode(byteArrayOf(), 14)) R.drawable.v61 else R.drawable.az5
            1821341542 -> {
                category == ByteStringDecoder.decode(byteArrayOf(), 51)
                R.drawable.az5
            }
            1842989692 -> if (category == StringDecoder.decode(byteArrayOf(), 188)) R.drawable.xaq else R.drawable.az5
            1843287084 -> if (category == StringDecoder.decode(byteArrayOf(), 169)) R.drawable.ewx else R.drawable.az5
            1843329563 -> if (category == StringDecoder.decode(byteArrayOf(), 245)) R.drawable.x7r else R.drawable.az5
            1990778084 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 216)) R.drawable.ijh else R.drawable.az5
            else -> R.drawable.az5
        }
    }


    /**
     * Primary state lookup. It uses the same buckets as getAltIconForState and mostly the same
     * drawables. It differs where 675785344 and 899112444 give R.drawable.yzh instead of
     * R.drawable.znk. It also differs where 1516967530 and 1821341542 each return R.drawable.onc
     * on a match.
     */
    @DrawableRes
    @JvmStatic
    fun getIconForState(adState: String): Int {
        // Trace: a string whose hash is 2537604 and which equals the key decoded for that branch
        // returns R.drawable.tqf. Any other string with that hash, or any hash outside the list,
        // returns R.drawable.ryk.
        return when (adState.hashCode()) {
            69790 -> if (adState == StringDecoder.decode(byteArrayOf(), 204)) R.drawable.i63 else R.drawable.ryk
            2110130 -> if (adState == StringDecoder.decode(byteArrayOf(), 228)) R.drawable.dnr else R.drawable.ryk
            2537604 -> if (adState == StringDecoder.decode(byteArrayOf(), 20)) R.drawable.tqf else R.drawable.ryk
            2664456 -> if (adState == StringDecoder.decode(byteArrayOf(), 142)) R.drawable.d1e else R.drawable.ryk
            305717133 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 19)) R.drawable.ynj else R.drawable.ryk
            306014525 -> if (adState == StringDecoder.decode(byteArrayOf(), 83)) R.drawable.q2e else R.drawable.ryk
            306057004 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 105)) R.drawable.ljr else R.drawable.ryk
            675785344 -> if (adState == StringDecoder.decode(byteArrayOf(), 121)) R.drawable.yzh else R.drawable.ryk
            899112444 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 195)) R.drawable.yzh else R.drawable.ryk
            914632608 -> if (adState == StringDecoder.decode(byteArrayOf(), 176)) R.drawable.xag else R.drawable.ryk
            914930000 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 221)) R.drawable.xvt else R.drawable.ryk
            914972479 -> if (adState == StringDecoder.decode(byteArrayOf(), 144)) R.drawable.ax5 else R.drawable.ryk
            // Strings matching this bucket's key and those matching the key checked under
            // 1821341542 both resolve to R.drawable.onc.
            1516967530 -> if (adState == StringDecoder.decode(byteArrayOf(), 34)) R.drawable.onc else R.drawable.ryk
            1665536330 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 251)) R.drawable.agp else R.drawable.ryk
            1665578809 -> if (adState == StringDecoder.decode(byteArrayOf(), 108)) R.drawable.qzi else R.drawable.ryk
            1821341542 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 60)) R.drawable.onc else R.drawable.ryk
            1842989692 -> if (adState == StringDecoder.decode(byteArrayOf(), 183)) R.drawable.o16 else R.drawable.ryk
            1843287084 -> if (adState == StringDecoder.decode(byteArrayOf(), 70)) R.drawable.i8g else R.drawable.ryk
            1843329563 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 92)) R.drawable.i4c else R.drawable.ryk
            1990778084 -> if (adState == ByteStringDecoder.decode(byteArrayOf(), 206)) R.drawable.qq1 else R.drawable.ryk
            else -> R.drawable.ryk
        }
    }


    /**
     * For every listed bucket this returns the same drawable id as getIconForCategory. Only the
     * decoder chosen and the number passed to it vary per branch, so whether a given string
     * matches is settled by each function's own decode result.
     */
    @DrawableRes
    @JvmStatic
    fun getAltIconForCategory(category: String): Int {
        // Trace: an input hashing to 914972479 that equals this branch's decoded key yields
        // R.drawable.qs8. An input with that hash but different content, or with an unlisted hash,
        // yields R.drawable.az5.
        return when (category.hashCode()) {
            69790 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 111)) R.drawable.kmm else R.drawable.az5
            2110130 -> if (category == StringDecoder.decode(byteArrayOf(), 174)) R.drawable.udd else R.drawable.az5
            2537604 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 185)) R.drawable.xze else R.drawable.az5
            2664456 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 42)) R.drawable.rkk else R.drawable.az5
            305717133 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 126)) R.drawable.u4e else R.drawable.az5
            306014525 -> if (category == StringDecoder.decode(byteArrayOf(), 185)) R.drawable.s5n else R.drawable.az5
            306057004 -> if (category == StringDecoder.decode(byteArrayOf(), 31)) R.drawable.yoq else R.drawable.az5
            675785344 -> if (category == StringDecoder.decode(byteArrayOf(), 113)) R.drawable.xcv else R.drawable.az5
            899112444 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 135)) R.drawable.xcv else R.drawable.az5
            914632608 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 127)) R.drawable.z97 else R.drawable.az5
            914930000 -> if (category == StringDecoder.decode(byteArrayOf(), 18)) R.drawable.f3q else R.drawable.az5
            914972479 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 77)) R.drawable.qs8 else R.drawable.az5
            1516967530 -> {
                category == ByteStringDecoder.decode(byteArrayOf(), 203)
                R.drawable.az5
            }
            1665536330 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 115)) R.drawable.x2p else R.drawable.az5
            1665578809 -> if (category == StringDecoder.decode(byteArrayOf(), 185)) R.drawable.v61 else R.drawable.az5
            1821341542 -> {
                category == ByteStringDecoder.decode(byteArrayOf(), 8)
                R.drawable.az5
            }
            1842989692 -> if (category == StringDecoder.decode(byteArrayOf(), 158)) R.drawable.xaq else R.drawable.az5
            1843287084 -> if (category == StringDecoder.decode(byteArrayOf(), 229)) R.drawable.ewx else R.drawable.az5
            1843329563 -> if (category == ByteStringDecoder.decode(byteArrayOf(), 116)) R.drawable.x7r else R.drawable.az5
            1990778084 -> if (category == StringDecoder.decode(byteArrayOf(), 212)) R.drawable.ijh else R.drawable.az5
            else -> R.drawable.az5
        }
    }


    /**
     * The adName argument is never read and the result is always 0. In Android, 0 is the value
     * meaning no resource (Resources.ID_NULL), so this id refers to no drawable.
     */
    @DrawableRes
    @JvmStatic
    fun getNoIcon(adName: String): Int {
        return 0
    }


}
