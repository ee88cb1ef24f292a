package app.sdk.tracker

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.core.runtime.AppRuntime

/** The device ids that the device info (DeviceInfoImpl) reports: the Android id, the stored OAID, the brand. */
object HttpTracker {
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getOaid(context: Context): String = AppRuntime.getCachedOaid()

    @JvmStatic
    fun getBrand(context: Context): String = Build.BRAND ?: ""
}
