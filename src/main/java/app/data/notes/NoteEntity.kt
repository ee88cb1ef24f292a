/*
 * Defines a note row that Room stores and Gson serializes, using the same names for columns and
 * JSON keys.
 */
package app.data.notes

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonKey
import app.base.text.TextDecoder

/**
 * Note Entity
 *
 */
@SuppressLint("SimpleDateFormat")
@Entity
class NoteEntity {
    /**
     * Left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JsonKey(value = "wid")
    var noteId = 0

    @ColumnInfo(name = "name")
    @JsonKey(value = "name")
    var name: String = "";

    /**
     * Set to the moment the instance is constructed, formatted by a decoded pattern.
     */
    @ColumnInfo(name = "time")
    @JsonKey(value = "time")
    var time: String = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 106)).format(Date())
}
