/*
 * Decides whether the app's channel mode, an integer resource, agrees with a channel string looked
 * up through reflection and with the ROM type that DeviceState reports. It also reads system
 * properties reflectively with a fallback, reports a channel from the main process only, and
 * answers a privacy check from a ConfigService debug flag. The channel lookup and property reads
 * catch every Throwable, so callers get null or the default value rather than an exception.
 */
package app.channel.device

import android.content.Context
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R
import kotlin.jvm.JvmStatic
import app.base.framework.AppContextHolder
import app.binding4.LogUtils
import app.device.rom.utils.DeviceState
import app.security.text.codec.decoder.StringDecoder
import app.binding.generated.mapper.ValueStore
import app.service.ConfigService
import app.core.runtime.ReportFacade
import app.coroutine.ProcessUtils

object ChannelChecker {
    /**
     * Decoded once, when the object is first initialised.
     */
    private val logTag = StringDecoder.decode(byteArrayOf(), 48)

    private const val MODE_NONE = 0
    private const val MODE_ONE = 1
    private const val MODE_TWO = 2
    private const val MODE_THREE = 3
    private const val MODE_FOUR = 4

    /**
     * Only ROM types two and three are examined, and type two wins if both flags hold. Any other
     * ROM yields false. A missing property is compared through its default value.
     */
    private fun isSpecialRom(): Boolean {
        var isSpecial = false
        if (DeviceState.isModeTwoRom()) {
            val value = getSystemProperty(StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 110))
            isSpecial = false
            if (value == StringDecoder2.decode(byteArrayOf(), 143)) {
                isSpecial = true
            }
        } else if (DeviceState.isModeThreeRom()) {
            isSpecial = false
            if (getSystemProperty(StringDecoder.decode(byteArrayOf(), 166), StringDecoder2.decode(byteArrayOf(), 14)) == StringDecoder2.decode(byteArrayOf(), 91)) {
                isSpecial = true
            }
        }
        return isSpecial
    }

    /**
     * For example, mode 2 with a channel equal to either accepted string on a mode-two ROM yields
     * true. Mode 0 or an unlisted value such as 7 yields true without any lookup.
     */
    private fun isChannelValid(context: Context): Boolean {
        val mode = context.resources.getInteger(R.integer.qfi)
        LogUtils.logDeprecatedB(StringDecoder2.decode(byteArrayOf(), 30), StringDecoder2.decode(byteArrayOf(), 191) + mode)
        var isMatched = false
        // Modes 1 to 4 need a matching package channel and ROM; any other mode passes.
        when (mode) {
            MODE_NONE -> {
                isMatched = true
            }
            MODE_ONE -> {
                // A null channel from a failed lookup never equals the string, so modes 1 to 4
                // fail when the lookup throws.
                if (StringDecoder.decode(byteArrayOf(), 114) == getChannelFromPackage() && DeviceState.isModeOneRom()) {
                    isMatched = true
                }
            }
            MODE_TWO -> {
                val channel = getChannelFromPackage()
                // A mismatch needs the channel to differ from both strings, so either one is
                // accepted.
                if ((StringDecoder.decode(byteArrayOf(), 209) != channel &&
                        StringDecoder.decode(byteArrayOf(), 241) != channel) ||
                    !DeviceState.isModeTwoRom()) {
                    isMatched = false
                } else {
                    isMatched = true
                }
            }
            MODE_THREE -> {
                if (StringDecoder.decode(byteArrayOf(), 33) != getChannelFromPackage() || !DeviceState.isModeThreeRom()) {
                    isMatched = false
                } else {
                    isMatched = true
                }
            }
            MODE_FOUR -> {
                if (StringDecoder.decode(byteArrayOf(), 3) == getChannelFromPackage() && DeviceState.isModeFourRom()) {
                    isMatched = true
                }
            }
            else -> {
                isMatched = true
            }
        }

        return isMatched
    }

    /**
     * Calls a static two-String method with a null receiver. A missing class or method, any
     * invocation error, or a non-String result all end in the catch or the null check, and
     * defaultValue is returned.
     */
    @JvmStatic
    fun getSystemProperty(propertyName: String, defaultValue: String?): String? {
        try {
            val availableClass = Class.forName(StringDecoder2.decode(byteArrayOf(), 3))
            val localMethod = availableClass.getDeclaredMethod(
                StringDecoder2.decode(byteArrayOf(), 237),
                String::class.java, String::class.java
            )
            if (localMethod != null) {
                // Allows the call even if the method is not public.
                localMethod.isAccessible = true
                val result = localMethod.invoke(null, propertyName, defaultValue)
                if (result != null) {
                    return result as String
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        return defaultValue
    }

    /**
     * Limits the report to the main process, so other processes of the app send nothing.
     */
    private fun reportChannel(context: Context, channel: String) {
        if (ProcessUtils.isMainProcess(context)) {
            ReportFacade.report(StringDecoder2.decode(byteArrayOf(), 29), hashMapOf(StringDecoder2.decode(byteArrayOf(), 82) to channel))
        }
    }

    /**
     * The first call invokes a no-argument Context method on the application. The second calls a
     * one-String method on that result, passing the application's package name.
     */
    private fun getChannelFromPackage(): String? {
        return try {
            val application = AppContextHolder.getApplication()
            val packageContext = Context::class.java.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 217)
            ).invoke(application)
            val channel = packageContext.javaClass.getDeclaredMethod(
                StringDecoder2.decode(byteArrayOf(), 180),
                String::class.java
            ).invoke(packageContext, application.packageName) as String?
            LogUtils.logDeprecatedB(StringDecoder2.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 111) + channel)
            channel
        } catch (ex: Throwable) {
            LogUtils.logDebugThrowable(StringDecoder2.decode(byteArrayOf(), 199), StringDecoder2.decode(byteArrayOf(), 161), ex)
            null
        }
    }

    /**
     * With no ConfigService the answer is true. With debug off it sends a message and a report,
     * then returns false. Because both checks use ==, a null flag returns false without reporting.
     */
    fun isPrivacyAccepted(): Boolean {
        LogUtils.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 254), StringDecoder2.decode(byteArrayOf(), 80))
        val configService = ValueStore.getService(StringDecoder2.decode(byteArrayOf(), 151)) as ConfigService?
        return if (configService == null) {
            true
        } else {
            val isDebug = configService.isDebugEnabled()
            if (isDebug == false) {
                val reportFacade = ReportFacade
                reportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 154))
                reportFacade.report(StringDecoder2.decode(byteArrayOf(), 3), "", "", StringDecoder.decode(byteArrayOf(), 174))
            }
            isDebug == true
        }
    }

    fun logEvent(source: String, event: String) {
        // Writes one fixed debug entry for each call.
        LogUtils.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 195), StringDecoder2.decode(byteArrayOf(), 124))
    }

    fun isAllowed(context: Context, allowSettings: Boolean = true): Boolean {
        // Returns true for any context and flag value.
        return true
    }
}
