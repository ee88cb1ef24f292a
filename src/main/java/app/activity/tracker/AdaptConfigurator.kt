/*
 * Configures the AutoSize library once through init: it installs a listener that runs before each
 * activity is adapted, then registers activities by class name to be left unadapted. Both steps
 * act on the shared AutoSizeConfig singleton. Before each adaptation, the listener refreshes the
 * stored screen size and picks a 640x360 dp design in landscape or 360x640 otherwise.
 */
package app.activity.tracker

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AdaptConfigurator {

    fun init() {
        setAdaptListener()
        registerCancelActivities()
    }

    private fun setAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    private fun registerCancelActivities() {
        // Null entries from names that failed to load are skipped, so one missing class never
        // stops registration of the rest.
        loadExcludedClasses().forEach { clazz ->
            if (clazz != null) {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(clazz)
            }
        }
    }

    // Classes that cannot be loaded are kept as null entries.
    private fun loadExcludedClasses(): List<Class<*>?> {
        return excludedClassNames().map { name ->
            try {
                Class.forName(name)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun excludedClassNames(): List<String> {
        // With this empty list, no activity is excluded from adaptation.
        return listOf()
    }

    // Swaps the design size between portrait and landscape before each adaptation.
    private class AdaptListener : onAdaptListener {

        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // Screen size is re-read on every adaptation, so the stored size follows the
            // activity's current orientation.
            AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
            AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
            // Any orientation other than landscape, including undefined, gets the portrait 360x640
            // design.
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {}
    }
}
