/*
 * Defines the Room entity stored in table tb_alarm_clock, one row per alarm holding its name,
 * hour, minute, repeat mode, on/off switch value and last-shown text; an id of 0 lets Room assign
 * the key on insert.
 */
package app.alarm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.support.text.codec.core.StringDecoder
import com.q.bdo.StringDecoder2

//闹钟数据
//androidx.room 用于创建数据SQLite数据库数据类，并实现持久化。
@Entity(tableName = "tb_alarm_clock")
data class AlarmClock(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "ac_id") var id: Long = 0,
    @ColumnInfo(name = "ac_name") var name: String = "",
    @ColumnInfo(name = "ac_time_hour") var hour: Int = 0,
    @ColumnInfo(name = "ac_time_minute") var minute: Int = 0,
    @ColumnInfo(name = "ac_repeat_mode") var repeatMode: String = StringDecoder2.decode(byteArrayOf(), 192),
    @ColumnInfo(name = "ac_switch") var enabled: Int = 0,
    @ColumnInfo(name = "ac_last_show") var lastShown: String = ""
) {
    /**
     * Excluded from the table, so it is empty again whenever a row is reloaded.
     */
    @Ignore
    var tempLabel: String = ""

    /**
     * Not persisted either, like tempLabel.
     */
    @Ignore
    var tempNote: String = ""

    companion object {
        // 类加载时解码一次，结果不使用
        init {
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }
}
