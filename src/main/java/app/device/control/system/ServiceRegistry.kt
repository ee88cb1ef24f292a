package app.device.control.system

import app.theme.options.TabConfig

/** The battery-saver modes by their id; the home screen fills it, the list and the settings page read it. */
class ServiceRegistry {

    val providers = HashMap<Int, TabConfig>()

    fun getEntry(mode: Int): TabConfig? = providers[mode]

    companion object RegistryAccess {
        val instance by lazy { ServiceRegistry() }
    }
}
