/*
 * Defines one row of the Room table kvlite: a string key with optional text, an int, a long and
 * two time stamps, each backed by an SQL column default.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.text.codec.decoder.TextDecoder
import com.q.bdo.StringDecoder

/**
 * Column names differ from property names, so raw SQL against this table must use the names given
 * in ColumnInfo.
 */
@Entity(tableName = "kvlite")
data class KeyValueEntity internal constructor(
    @PrimaryKey @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0
) {
    /**
     * Builds one line from decoded labels and every field value in declaration order, ending with
     * a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 211))
            .append(key)
            .append(TextDecoder.decode(byteArrayOf(), 107))
            .append(text)
            .append(TextDecoder.decode(byteArrayOf(), 215))
            .append(intValue)
            .append(TextDecoder.decode(byteArrayOf(), 242))
            .append(longValue)
            .append(TextDecoder.decode(byteArrayOf(), 144))
            .append(createdAt)
            .append(StringDecoder.decode(byteArrayOf(), 38))
            .append(updatedAt)
            .append(')')
            .toString()
    }
}
