package app.device.info2

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The device facts that the device report (WallpaperMonitor, DeviceInfoImpl) sends: SDK level, ABI, install time, today's date. */
object DeviceInfo {
    @JvmStatic
    val instance: DeviceInfo get() = this

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getFormattedDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    fun getAbi(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    fun getFirstInstallTime(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        0L
    }
}
