package app.security.detect

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.core.crypto.DeviceEnvironment
import app.core.crypto.DeviceProbe

/** The device checks that IntegrityChecker runs by code (1 to 4). */
object EmulatorDetector {

    fun isDeveloperOptionsEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    /** A generic or test build (build type, tags, host, fingerprint). */
    fun isGenericBuild(): Boolean = DeviceEnvironment.isEmulator()

    /** The brand or model of a known emulator. */
    fun hasEmulatorBuildProp(): Boolean = DeviceEnvironment.isKnownEmulatorDevice()

    /** The emulator's virtual hardware. */
    fun hasEmulatorHardwareProp(): Boolean =
        Build.HARDWARE.orEmpty().let { it.contains("goldfish") || it.contains("ranchu") }

    /** An su binary in one of the system's paths. */
    fun hasRootArtifacts(): Boolean = DeviceProbe.isRootDetected()
}
