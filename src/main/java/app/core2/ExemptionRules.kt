/*
 * Decides whether a package counts as exempt, based on which fixed package list holds it and what
 * DeviceEnvironment reports about the device. Two environment checks run before any list lookup,
 * and either one can settle the answer alone. The lists are then tested in a fixed order, each
 * paired with its own condition. A package in none of them falls back to the known-emulator-device
 * check.
 */
package app.core2

import android.content.Context
import app.core.crypto.DeviceEnvironment
import app.core.crypto.DeviceProbe
import app.log2.Logger
import app.text.codec.core.impl.TextDecoder
import com.q.bdo.StringDecoder

object ExemptionRules {

    /**
     * A package in more than one list is judged only by the first matching branch in isExempt,
     * which follows the order these lists are declared in.
     */
    val rootPackages = listOf<String>()
    val vpnPackages = listOf<String>()
    val debuggerPackages = listOf<String>()
    val proxyPackages =listOf(
        StringDecoder.decode(byteArrayOf(), 219),
        StringDecoder.decode(byteArrayOf(), 228)
    )
    val xposedPackages = listOf<String>()
    val cheatPackages = listOf(
        StringDecoder.decode(byteArrayOf(), 136),
        StringDecoder.decode(byteArrayOf(), 26)
    )

    val trustedPackages = listOf<String>()

    /**
     * Runs once, on first access to the object, so it logs before the first isExempt call.
     */
    init {
        Logger.logDeprecatedB(
            TextDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 83)
        )
    }

    fun isExempt(context: Context, packageName: String): Boolean {
        val env = DeviceEnvironment
        // A system property match returns false even when a hook framework is also present,
        // because it is checked first.
        if (env.isSystemPropertyMatch()) return false
        if (env.isHookFrameworkPresent()) return true

        // Each package category is exempt only under its own environment conditions
        return when {
            rootPackages.indexOf(packageName) != -1 ->
                env.isKnownEmulatorDevice() || env.isEmulator()

            vpnPackages.indexOf(packageName) != -1 ->
                env.isDeviceCompromised() || !env.isInstalledByOtherStore(context)

            debuggerPackages.indexOf(packageName) != -1 ->
                env.isDeviceCompromised() || !env.isInstalledByPlayStore(context)

            proxyPackages.indexOf(packageName) != -1 ->
                env.isDeviceCompromised() || !env.isInstalledByAmazonStore(context)

            // Unlike the other branches, this one uses DeviceProbe rather than DeviceEnvironment
            // for its first condition.
            xposedPackages.indexOf(packageName) != -1 ->
                !DeviceProbe.isAvailable() || !env.isInstalledByThirdPartyStore(context)

            cheatPackages.indexOf(packageName) != -1 ->
                env.isDeviceCompromised() || env.isEmulator() || env.isKnownEmulatorDevice()

            trustedPackages.indexOf(packageName) != -1 ->
                env.isKnownEmulatorDevice() || !env.isInstallerUntrusted(context)

            else -> env.isKnownEmulatorDevice()
        }
    }
}
