package app.di.core

import java.util.Locale

/** The device's country, as DeviceInfoSource reports it; written from its caller. */
object SettingsStore {
    val country: String get() = Locale.getDefault().country
}
