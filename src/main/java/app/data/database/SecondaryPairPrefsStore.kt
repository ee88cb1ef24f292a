package app.data.database

import app.db.DelegatingStore
import app.db.KeyValueStore
import app.util.text.ByteStringDecoder
import app.util2.StringHelper
import com.q.strings.StringDecoder

class SecondaryPairPrefsStore(
    val scope: String,
    val key: String,
) : SettingsStore() {
    // One storage key per setting, each built from a prefix plus "scope:key"
    private val slotKeys =
        arrayOf(
            StringHelper.appendDecodedAndReturn(byteArrayOf(), 5, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 189)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedReturn(byteArrayOf(), 2, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 188)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedReturn(byteArrayOf(), 119, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 157)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedAndReturn(byteArrayOf(), 111, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 189)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedReturn(byteArrayOf(), 80, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 149)).append(scope).append(':').append(key)),
        )
    private val editor: KeyValueStore = DelegatingStore.getInstance().edit(ByteStringDecoder.decode(byteArrayOf(), 91))

    override var timeout: Int
        get() = editor.getInt(slotKeys[1], 0)
        set(v) { editor.putInt(slotKeys[1], v) }

    override var priority: Int
        get() = editor.getInt(slotKeys[2], 0)
        set(v) { editor.putInt(slotKeys[2], v) }

    override var retries: Int
        get() = editor.getInt(slotKeys[0], 0)
        set(v) { editor.putInt(slotKeys[0], v) }

    override var expiry: Long
        get() = editor.getLong(slotKeys[3], 0L)
        set(v) { editor.putLong(slotKeys[3], v) }

    override var lastSync: Long
        get() = editor.getLong(slotKeys[4], 0L)
        set(v) { editor.putLong(slotKeys[4], v) }
}
