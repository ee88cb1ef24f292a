package app.core.runtime

import android.content.Context
import app.core.crypto.DeviceEnvironment

/**
 * The checks that a routed content page passes before it loads (FragmentLoader, FragmentLoader2): a
 * device on a VPN, an emulator, or one with a hook framework gets no page. Each refusal is reported
 * with the page's scene number and the check that refused it.
 */
object ConfigHolder {

    fun isBlocked(context: Context): Boolean = DeviceEnvironment.isVpnConnected(context)

    fun isExpired(): Boolean = DeviceEnvironment.isEmulator()

    fun isLimited(): Boolean = DeviceEnvironment.isHookFrameworkPresent()

    fun report(scene: Int) = refused(scene, 1)

    fun markExpired(scene: Int) = refused(scene, 2)

    fun limit(scene: Int) = refused(scene, 3)

    private fun refused(scene: Int, check: Int) =
        ReportFacade.report("page_refused", mapOf("scene" to scene, "check" to check))
}
