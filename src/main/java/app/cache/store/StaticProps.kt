/*
 * Room entity for the static_props table, holding install, attribution and advertising
 * identifiers, IP-derived country, region and city, and a free-form props string, with timestamps.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "static_props")
class StaticProps {
    /**
     * Room auto-generates the key on insert while rowId is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Int = 0

    /**
     * The SQL default of 0 applies to rows that omit this column, and the Kotlin initializer does
     * the same for new entity objects.
     */
    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0

    @ColumnInfo(defaultValue = "0", name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "install_id")
    var installId: String = ""

    @ColumnInfo(name = "attr_id")
    var attributionId: String = ""

    @ColumnInfo(name = "oaid")
    var oaid: String = ""

    @ColumnInfo(name = "gaid")
    var gaid: String = ""

    @ColumnInfo(name = "ip")
    var ip: String = ""

    // 国家标识
    @ColumnInfo(name = "ip_country")
    var ipCountry: String = ""

    // 地区标识
    @ColumnInfo(name = "ip_region")
    var ipRegion: String = ""

    // 城市标识
    @ColumnInfo(name = "ip_city")
    var ipCity: String = ""

    // 其它扩展属性
    @ColumnInfo(name = "props")
    var props: String = ""
}
