/*
 * A Room row of recycled_table keyed by _id that is also Parcelable, so it can be passed between
 * Android components. The parcel constructor and writeToParcel must use the same field order: id,
 * path, size, mime type, recycled time.
 */
package app.recycle.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.core.security.strings.codec.StringCodec
import com.app.strings.StringDecoder

@Entity(tableName = "recycled_table")
data class RecycledItem(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val recordId: Long,
    @ColumnInfo(name = "originalPath")
    val originalPath: String?,
    @ColumnInfo(name = "size")
    val size: Long?,
    @ColumnInfo(name = "mimeType")
    val mimeType: String?,
    @ColumnInfo(name = "recycledTime")
    val recycledTime: Long?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Reordering either side would shift
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * A null mime type gives false, because the null-safe call yields null and null == true is
     * false.
     */
    fun mimeTypeStartsWithFirst(): Boolean =
        mimeType?.startsWith(StringDecoder.decode(byteArrayOf(), 0)) == true
    fun mimeTypeStartsWithSecond(): Boolean =
        mimeType?.startsWith(StringCodec.decode(byteArrayOf(), 237)) == true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(recordId)
            writeString(originalPath)
            // writeValue rather than writeLong keeps a null size or time. readValue then returns
            // null, and the safe cast keeps the value nullable.
            writeValue(size)
            writeString(mimeType)
            writeValue(recycledTime)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Two items are the same record when their ids match.
    override fun equals(other: Any?): Boolean {
        return other != null && other is RecycledItem && other.recordId == this.recordId
    }

    override fun hashCode(): Int {
        // Each field's hash is added, then the total is multiplied by 31. A null field adds 0.
        // With recordId 1 and all other fields null, the result is 31, then 961, 29791, 923521,
        // and finally 923521.
        var result = recordId.hashCode() * 31
        result = (result + originalPath.hashCode()) * 31
        result = (result + size.hashCode()) * 31
        result = (result + mimeType.hashCode()) * 31
        result = (result + recycledTime.hashCode())
        return result
    }

    /** Whether the item belongs to the recycle bin's first tab: the mime-type test of the delete sheet's title. */
    fun isEnabled(): Boolean = mimeType?.startsWith(com.codec.strings.StringDecoder.decode(byteArrayOf(), 138)) == true

    override fun toString(): String = "${StringDecoder.decode(byteArrayOf(), 143)}$recordId${StringDecoder.decode(byteArrayOf(), 110)}" +
            "$originalPath${StringCodec.decode(byteArrayOf(), 206)}" +
            "$size${StringDecoder.decode(byteArrayOf(), 31)}" +
            "$mimeType${StringCodec.decode(byteArrayOf(), 177)}" +
            "$recycledTime)"

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<RecycledItem> {
        override fun createFromParcel(parcel: Parcel): RecycledItem = RecycledItem(parcel)

        override fun newArray(size: Int): Array<RecycledItem?> = arrayOfNulls(size)
    }
}
