package app.asset.loader

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.base.framework.AppContextHolder

/** The battery's state as the scene reminders read it: its level and the time left to charge. */
object PluginLoader {

    @JvmStatic
    val instance: PluginLoader get() = this

    /** The battery level in percent, from the system's last battery broadcast; -1 when there is none. */
    @JvmStatic
    fun getIntSetting(): Int {
        val status = AppContextHolder.getApplication()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    /** The minutes left until the battery is charged, as text ("0" when unknown). */
    @JvmStatic
    fun getFormattedDuration(): String {
        val manager = AppContextHolder.getApplication().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val left = manager.computeChargeTimeRemaining()
        return if (left <= 0) "0" else (left / 60_000).toString()
    }
}
