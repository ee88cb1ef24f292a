package app.data.action

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.support.text.codec.core.StringDecoder
import com.strings.codec.StringDecoder2

@Entity(tableName = "tab_know")
data class KnowledgeEntry(
    val term: String,
    val meaning: String,
    val level: Int,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore the key. Room assigns
     * it on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var key: Long = 0

    val text: String get() = meaning

    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 31) + term +
            StringDecoder.decode(byteArrayOf(), 83) + meaning +
            StringDecoder.decode(byteArrayOf(), 26) + level + ")"
    }

    companion object {
        init {
            // The decoded value is not kept.
            StringDecoder.decode(byteArrayOf(), 235)
        }
    }
}
