package device.network

import java.util.TimeZone

/** The device's time zone: its name, its offset in hours, and local time from UTC time. */
object DeviceTimeUtils {
    val timeZoneName: String
        get() = TimeZone.getDefault().id

    val timeZoneOffsetHours: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000

    fun toLocalMillis(utcMillis: Long): Long = utcMillis + TimeZone.getDefault().getOffset(utcMillis)
}
