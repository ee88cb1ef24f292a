/*
 * Holds one shared, mutable widget update interval behind a lazily created singleton.
 */
package app.widget.config

import com.codec.strings.StringDecoder
import kotlin.jvm.JvmStatic

class UpdateConfig {
    /**
     * The default of 600,000 ms is ten minutes.
     */
    var updateIntervalMs: Long = 600_000

    companion object {
        @JvmField
        val encodedKey = StringDecoder.decode(byteArrayOf(), 150)

        private val currentInstance: UpdateConfig by lazy { UpdateConfig() }

        @JvmStatic
        fun getInstance(): UpdateConfig = currentInstance
    }
}
