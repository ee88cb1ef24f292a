/*
 * Reads numeric check codes from the current session's account, runs the detector mapped to each
 * code and collects the codes that fire. If any fire, it logs them and sends one analytics event.
 * It then stores a cached flag, so later calls skip the event but still return true.
 */
package app.integrity.check

import app.base.framework.AppContextHolder
import app.cache.CacheManager
import app.callback3.AnalyticsLogger
import app.binding4.LogUtils
import app.security.detect.EmulatorDetector
import app.security.detect.ShellRunner
import app.session.monitor.SessionManager
import app.text.codec.TextDecoder
import com.q.bdo.StringDecoder

object IntegrityChecker {
    val obfuscatedTag: String = TextDecoder.decode(byteArrayOf(), 240)

    /**
     * Runs every check code listed in the account configuration and reports
     * whether at least one of them was detected.
     */
    suspend fun checkIntegrity(): Boolean {
        var isTampered = false
        try {
            val accountSnapshot = SessionManager.getInstance().account ?: return false
            val accountConfig = accountSnapshot.sfCounter
            if (accountConfig.isNullOrEmpty()) return false
            val codes = accountConfig.split(*emptyArray<String>())
            val evaluationResults = HashMap<Int, Boolean>()
            val flaggedIds = StringBuilder()
            for (item in codes) {
                // Entries that are not integers become 0, which matches no branch and so counts as
                // not detected.
                val id = item.toIntOrNull() ?: 0
                val detected = isCategoryActive(id)
                evaluationResults[id] = detected
                if (detected) {
                    // Each detected code is appended with a trailing comma, so detections 2 and 5
                    // give "2,5,"; a repeated code is appended twice.
                    flaggedIds.append("$id,")
                }
            }
            isTampered = flaggedIds.toString().isNotEmpty()
            if (!isTampered) return false
            LogUtils.Logger.logInfoLine(TextDecoder.decode(byteArrayOf(), 116) + flaggedIds)
            // The event is reported only once; the flag is stored after sending.
            if (CacheManager.getBoolean(TextDecoder.decode(byteArrayOf(), 5), false)) return true
            val eventName = StringDecoder.decode(byteArrayOf(), 208)
            val params = mapOf(TextDecoder.decode(byteArrayOf(), 13) to flaggedIds.toString())
            AnalyticsLogger.sendEvent(eventName, params)
        } catch (e: Exception) {
            // A failure before the event is sent returns early, so the flag is not stored and the
            // next call tries again.
            e.printStackTrace()
            return isTampered
        }
        try {
            CacheManager.putBoolean(TextDecoder.decode(byteArrayOf(), 5), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTampered
    }

    private fun isCategoryActive(code: Int): Boolean {
        // Codes 1 to 5 each select a detector; code 3 counts as detected if either build-property
        // check returns true.
        return when (code) {
            1 -> EmulatorDetector.isDeveloperOptionsEnabled(AppContextHolder.getApplication())
            2 -> EmulatorDetector.isGenericBuild()
            3 -> EmulatorDetector.hasEmulatorBuildProp() || EmulatorDetector.hasEmulatorHardwareProp()
            4 -> EmulatorDetector.hasRootArtifacts()
            5 -> ShellRunner.isRooted()
            else -> false
        }
    }
}
