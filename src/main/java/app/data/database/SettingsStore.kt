package app.data.database

import app.util.text.ByteStringDecoder
import com.q.strings.StringDecoder

abstract class SettingsStore {
    companion object {
        @JvmField
        val KEY_NAME = StringDecoder.decode(byteArrayOf(), 156)

        @JvmField
        val KEY_VERSION = ByteStringDecoder.decode(byteArrayOf(), 76)
    }

    abstract var timeout: Int

    abstract var priority: Int

    abstract var retries: Int

    abstract var expiry: Long

    abstract var lastSync: Long
}
