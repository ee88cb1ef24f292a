/*
 * On click, applies the fragment's settings if SystemSettings.canWriteSettings allows it;
 * otherwise starts SystemSettings.requestWriteSettings with the fragment's launcher, which
 * receives the outcome.
 */
package app.brilalio.home.ui

import android.view.View
import app.device.control.system.DeviceControl as SystemSettings

internal class LaunchClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (SystemSettings.canWriteSettings(fragment.binding.root.context)) {
            fragment.applySettings()
        } else {
            SystemSettings.requestWriteSettings(fragment.binding.root.context, fragment.launcher)
        }
    }
}
