/*
 * Holds a source name, channel and app key fixed at construction and writes them into a caller's
 * map under decoded keys, appKey three times, along with any values given to put; validate always
 * returns true.
 */
package app.http.params

import androidx.collection.ArrayMap
import com.q.bdo.StringDecoder

class FixedParams(
    sourceName: String, channel: String, appKey: String
) : ParamSink {
    val sourceName: String
    val channel: String
    val appKey: String
    private val extraParams = ArrayMap<String, Any>()
    override fun put(key: String, value: Any) {
        extraParams[key] = value
    }

    init {
        this.sourceName = sourceName
        this.channel = channel
        this.appKey = appKey
    }

    override fun validate(target: MutableMap<String, Any>): Boolean {
        target[StringDecoder.decode(byteArrayOf(), 2)] = appKey
        target[StringDecoder.decode(byteArrayOf(), 109)] = sourceName
        target[StringDecoder.decode(byteArrayOf(), 170)] = channel
        target[StringDecoder.decode(byteArrayOf(), 248)] = appKey
        target[StringDecoder.decode(byteArrayOf(), 176)] = appKey

        // Runs after the fixed writes, so a put value under the same key replaces the fixed one.
        if (this.extraParams.isNotEmpty()) {
            target.putAll(extraParams)
        }
        return true
    }
}
