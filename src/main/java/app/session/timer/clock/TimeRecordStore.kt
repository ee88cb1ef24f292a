package app.session.timer.clock

import app.db.DelegatingStore
import app.session.timer.logging.LogTags
import app.util.crypto.strings.impl.TextCipher
import app.util.text.builder.StringBuilderUtils
import com.q.bdo.StringDecoder

// ---- 时间记录 ----
object TimeRecordStore {
    private val TAG = StringDecoder.decode(byteArrayOf(), 5)

    @JvmField
    val KEY_OFFSET = StringDecoder.decode(byteArrayOf(), 55)


    @JvmField
    val KEY_SAVED = TextCipher.decode(byteArrayOf(), 115)


    @JvmField
    val KEY_RECORD = StringDecoder.decode(byteArrayOf(), 156)


    /**
     * Turns an ElapsedTimer into one string of three numbers split by "|" and stores it under the
     * key the caller gives. load reads that string back and rebuilds the timer. It returns null
     * when the string is empty, does not have exactly three parts, or has a part that is not a
     * number.
     */
    fun save(key: String, timer: ElapsedTimer): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 173)
        val builder = StringBuilder()
        StringBuilderUtils.appendDecodedWith(byteArrayOf(), 251, builder, key)
        LogTags.debug(tag, builder.append(StringDecoder.decode(byteArrayOf(), 84)).append(timer).toString())

        // The field order here must match what load reads back; for example 5000|6000|700.
        val combined = "${timer.referenceTime}|${timer.startWallClock}|${timer.startElapsedRealtime}"
        DelegatingStore.getInstance().putString(key, combined)
        // Always true; the write result is not checked.
        return true
    }


    fun load(key: String): ElapsedTimer? {
        val keyTag = StringDecoder.decode(byteArrayOf(), 248)
        val builder = StringBuilder()
        LogTags.debug(keyTag, StringBuilderUtils.buildDecodedWith(byteArrayOf(), 241, builder, key))

        val raw = DelegatingStore.getInstance().getString(key, "")
        val rawTag = TextCipher.decode(byteArrayOf(), 175)
        val rawBuilder = StringBuilder()
        LogTags.debug(rawTag, StringBuilderUtils.buildWithDecoded(byteArrayOf(), 150, rawBuilder, raw))


        // A missing key reads as "", so the result is null.
        if (raw.isEmpty()) {
            LogTags.debug(StringDecoder.decode(byteArrayOf(), 127), TextCipher.decode(byteArrayOf(), 15))
            return null
        }

        val parts = raw.split("|")


        // "1|2" gives two parts and an extra "|" gives four, and both are rejected.
        if (parts.size != 3) {
            val sizeTag = StringDecoder.decode(byteArrayOf(), 162)
            val sizeBuilder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 167)).append(parts.size)
            LogTags.debug(sizeTag, StringBuilderUtils.finishWithDecoded(byteArrayOf(), 64, sizeBuilder))
            return null
        }

        val raw1 = parts[0].toLongOrNull()
        val raw2 = parts[1].toLongOrNull()
        val raw3 = parts[2].toLongOrNull()


        // Text such as "abc" or a number with spaces makes toLongOrNull return null, and the whole
        // record is dropped.
        if (raw1 == null || raw2 == null || raw3 == null) {
            LogTags.debug(StringDecoder.decode(byteArrayOf(), 33), TextCipher.decode(byteArrayOf(), 101))
            return null
        }

        val timer = ElapsedTimer()
        timer.referenceTime = raw1
        timer.startWallClock = raw2
        timer.startElapsedRealtime = raw3

        LogTags.debug(StringDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 154) + timer)
        return timer
    }
}
