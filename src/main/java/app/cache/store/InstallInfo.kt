/*
 * Room column mapping for one install row: install and ad ids, IP location fields and an update
 * time. updateFrom overwrites all of these from a StaticProps except attrId.
 */
package app.cache.store

import androidx.room.ColumnInfo

internal class InstallInfo(@ColumnInfo(name = "id") val rowId: Int) {

    @ColumnInfo(name = "updated_at")
    internal var updatedAt: Long = 0

    @ColumnInfo(name = "install_id")
    internal var installId: String = ""

    /**
     * updateFrom never writes attrId, so it keeps whatever value it already had.
     */
    @ColumnInfo(name = "attr_id")
    internal var attrId: String = ""

    @ColumnInfo(name = "oaid")
    internal var oaid: String = ""

    @ColumnInfo(name = "gaid")
    internal var gaid: String = ""

    @ColumnInfo(name = "ip")
    internal var ip: String = ""

    @ColumnInfo(name = "ip_country")
    internal var ipCountry: String = ""

    @ColumnInfo(name = "ip_region")
    internal var ipRegion: String = ""

    @ColumnInfo(name = "ip_city")
    internal var ipCity: String = ""

    internal fun updateFrom(staticProps: StaticProps) {
        installId = staticProps.installId
        oaid = staticProps.oaid
        gaid = staticProps.gaid
        ip = staticProps.ip
        ipCountry = staticProps.ipCountry
        ipRegion = staticProps.ipRegion
        ipCity = staticProps.ipCity
        // Stamped last, in wall-clock milliseconds, after every copied field.
        updatedAt = System.currentTimeMillis()
    }
}
