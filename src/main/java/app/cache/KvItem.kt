/*
 * Room row of the kvlite table holding one key with a text slot, an int slot, a long slot and two
 * timestamps, plus typed accessors that read and write those slots.
 */
package app.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvItem(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val keys: String,
    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0")
    var flag: Int = 0,
    @ColumnInfo(name = "int2", defaultValue = "0")
    var value: Long = 0,
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,
    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0,
) {
    fun isFlag(): Boolean = flag != 0

    fun setFlagEnabled(enabled: Boolean) {
        flag = if (enabled) 1 else 0
    }

    /**
     * Shares the int1 column with the boolean accessors, so setInt overwrites a stored boolean and
     * vice versa; for example, setInt(5) later reads back as asBoolean() true.
     */
    fun setInt(v: Int) {
        flag = v
    }

    fun asInt(): Int = flag

    fun setLong(v: Long) {
        value = v
    }

    fun asLong(): Long = value

    fun setBoolean(v: Boolean) = setFlagEnabled(v)

    fun asBoolean(): Boolean = isFlag()

    fun setString(v: String) {
        text = v
    }

    fun asString(): String? = text

    fun setCreateTime(time: Long) {
        createdAt = time
    }

    fun setUpdateTime(time: Long) {
        updatedAt = time
    }
}
