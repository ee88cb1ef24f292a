package app.core.crypto

import android.content.Context
import android.net.ConnectivityManager
import app.crypto.hash.HexDigests
import app.strings.StringDecoder
import com.q.bdo.StringDecoder2
import java.util.Locale

object DeviceEnvironment {

    private val suspiciousBrandModels =
        mapOf(
            StringDecoder2.decode(ByteArray(0), 88) to StringDecoder2.decode(ByteArray(0), 83),
            StringDecoder.decode(ByteArray(0), 155) to StringDecoder.decode(ByteArray(0), 224),
            StringDecoder.decode(ByteArray(0), 73) to StringDecoder2.decode(ByteArray(0), 80),
            StringDecoder2.decode(ByteArray(0), 129) to StringDecoder2.decode(ByteArray(0), 208)
        )

    private val fingerprintMarkers =
        listOf<String>()

    private val hostMarkers =
        listOf(StringDecoder.decode(ByteArray(0), 73))

    private val knownInstallers =
        listOf<String>()

    // A null property value is passed on; any failure yields an empty string.
    private fun getSystemProperty(key: String): String? {
        return try {
            val clazz = Class.forName(StringDecoder.decode(ByteArray(0), 145))
            ReflectionHelper
                .setTargetClass(clazz)
                .invokeMethod(null, StringDecoder2.decode(ByteArray(0), 56), arrayOf(key)) as String?
        } catch (e: Exception) {
            ""
        }
    }

    fun isSystemPropertyMatch(): Boolean {
        val propertyValue = getSystemProperty(StringDecoder.decode(ByteArray(0), 219))
        val propertyHash = HexDigests.hashText(propertyValue)
        return propertyValue != null && StringDecoder2.decode(ByteArray(0), 180) == propertyHash
    }

    fun isInstallerUntrusted(context: Context): Boolean {
        val installerPackage = getInstallerPackageName(context)
        return installerPackage.isNotEmpty() && knownInstallers.find { it == installerPackage } == null
    }

    fun isVpnConnected(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(StringDecoder.decode(ByteArray(0), 222)) as ConnectivityManager
            connectivityManager.activeNetwork?.let { activeNetwork ->
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                val capabilitiesStr = capabilities.toString().split(*emptyArray<String>())
                if (capabilitiesStr.size > 1) {
                    capabilitiesStr[0].lowercase(Locale.ROOT).contains(StringDecoder.decode(ByteArray(0), 173))
                } else false
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isInstalledByPlayStore(context: Context): Boolean {
        val installer = getInstallerPackageName(context)
        return installer == StringDecoder.decode(ByteArray(0), 121) ||
                installer == StringDecoder.decode(ByteArray(0), 83)
    }

    fun isEmulator(): Boolean {
        val buildType = android.os.Build.TYPE.lowercase(java.util.Locale.getDefault())
        if (buildType.contains(StringDecoder.decode(ByteArray(0), 232)) ||
            buildType.contains(StringDecoder2.decode(ByteArray(0), 43))
        ) {
            return true
        } else {
            val isEmulatorViaReflection = ReflectionHelper
                .setTargetClass(android.os.Build::class.java)
                .getFieldValue<Any>(name = StringDecoder.decode(ByteArray(0), 114)) == true

            if (isEmulatorViaReflection) {
                return true
            } else {
                val isEmulatorViaFingerprint = fingerprintMarkers.find { marker ->
                    android.os.Build.FINGERPRINT.lowercase(java.util.Locale.ROOT).contains(marker)
                } != null
                if (isEmulatorViaFingerprint) {
                    return true
                } else {
                    val isEmulatorViaHost = hostMarkers.find { hostMarker ->
                        android.os.Build.HOST.lowercase(java.util.Locale.ROOT).contains(hostMarker)
                    } != null
                    if (isEmulatorViaHost) {
                        return true
                    } else {
                        val lowerCaseTags = android.os.Build.TAGS.lowercase(java.util.Locale.ROOT)
                        return if (lowerCaseTags.contains(StringDecoder.decode(ByteArray(0), 25))) {
                            true
                        } else {
                            ReflectionHelper
                                .setTargetClass(android.os.Build::class.java)
                                .getFieldValue<Any>(null, StringDecoder2.decode(ByteArray(0), 193)) == true
                        }
                    }
                }
            }
        }
    }

    fun isHookFrameworkPresent(): Boolean {
        val classInvoker = ReflectiveObject.ClassInvoker.forName(
            StringDecoder.decode(ByteArray(0), 91)
        )
        val callMethod = classInvoker.callMethod(
            StringDecoder.decode(ByteArray(0), 22),
            arrayOf(String::class.java, String::class.java),
            *emptyArray()
        )
        return callMethod.unwrap() == StringDecoder.decode(ByteArray(0), 105)
    }

    fun isKnownEmulatorDevice(): Boolean {
        val hasMatchingBrand = suspiciousBrandModels.keys.any { brand ->
            android.os.Build.BRAND.lowercase(java.util.Locale.ROOT).contains(brand.lowercase(java.util.Locale.ROOT))
        }
        val hasMatchingModel = suspiciousBrandModels.values.any { model ->
            android.os.Build.MODEL.lowercase(java.util.Locale.ROOT).contains(model.lowercase(java.util.Locale.ROOT))
        }
        return hasMatchingBrand || hasMatchingModel
    }

    fun isInstalledByAmazonStore(context: Context): Boolean {
        val installer = getInstallerPackageName(context)
        return installer == StringDecoder.decode(ByteArray(0), 101)
                || installer == StringDecoder2.decode(ByteArray(0), 158)
    }

    fun getInstallerPackageName(context: Context): String {
        return try {
            ReflectiveObject.ClassInvoker.wrap(context.packageManager)
                .callWithArgs(StringDecoder2.decode(ByteArray(0), 16), context.packageName)
                .unwrap() as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun isDeviceCompromised(): Boolean {
        return !DeviceProbe.isRootDetected() && !DeviceProbe.isTestKeysDetected() &&
                !DeviceProbe.isHookDetected() && !DeviceProbe.isDangerousPropDetected()
    }

    fun isInstalledByOtherStore(context: Context): Boolean {
        val installer = getInstallerPackageName(context)
        return installer == StringDecoder.decode(ByteArray(0), 122)
                || installer == StringDecoder2.decode(ByteArray(0), 9)
    }

    fun isInstalledByThirdPartyStore(context: Context): Boolean {
        val installer = getInstallerPackageName(context)
        return installer == StringDecoder2.decode(ByteArray(0), 230)
                || installer == StringDecoder2.decode(ByteArray(0), 223)
                || installer == StringDecoder.decode(ByteArray(0), 52)
    }
}
