package app.data.database

import app.db.DelegatingStore
import app.db.KeyValueStore
import app.util.text.ByteStringDecoder
import app.util2.StringHelper
import com.q.strings.StringDecoder

class PairPrefsStore(
    val scope: String,
    val key: String,
) : SettingsStore() {
    // One storage key per setting, each built from a prefix plus "scope:key"
    private val slotKeys =
        arrayOf(
            StringHelper.appendDecodedReturn(byteArrayOf(), 220, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 116)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedReturn(byteArrayOf(), 106, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 0)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedReturn(byteArrayOf(), 115, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 2)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedAndReturn(byteArrayOf(), 126, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 21)).append(scope).append(':').append(key)),
            StringHelper.appendDecodedAndReturn(byteArrayOf(), 113, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 98)).append(scope).append(':').append(key)),
        )
    private val editor: KeyValueStore = DelegatingStore.getInstance().edit(ByteStringDecoder.decode(byteArrayOf(), 146))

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
