package app.refresh

import android.content.Context
import app.autostart.vendor.launcher.VendorSettingsLauncher
import app.permission.DefaultSettingsOpener
import app.storage.settings.SettingsStore

/**
 * The device services that the permission grid and two functions ask for (written from those callers;
 * no file of the tree holds it). [checker]'s checks open this device's settings pages (the vendor's
 * screen, else the app's own settings page) and answer whether one opened; [getManager] answers whether
 * the user agreed to the privacy policy (the consent time that the agreement dialog stores).
 */
class ServiceFactory private constructor(private val launcher: VendorSettingsLauncher) {

    val checker = Checks()

    fun availabilityChecker(): DefaultSettingsOpener = launcher

    fun getManager(): PolicyManager = PolicyManager

    inner class Checks {
        fun checkA(context: Context) = launcher.open(context)
        fun checkB(context: Context) = launcher.isSupported(context)
        fun checkC(context: Context) = launcher.isAvailable(context)
        fun checkD(context: Context) = launcher.isInstalled(context)
        fun checkE(context: Context) = launcher.isGranted(context)
        fun checkF(context: Context) = launcher.isBlocked(context)
        fun checkG(context: Context) = DefaultSettingsOpener().open(context)
    }

    object PolicyManager {
        fun isPrivacyPolicyAccepted(context: Context) = SettingsStore.instance.getLongPrefC() > 0L
    }

    companion object {
        @JvmStatic
        fun createImpl() = ServiceFactory(VendorSettingsLauncher())
    }
}
