/*
 * Routes switch toggles in SettingFragment to the matching view-model setter, identifying the
 * switch by comparing the toggled button's id with each bound switch's id.
 */
package app.brilalio.home.ui

import android.widget.CompoundButton

class ToggleStateHandler(private val owner: SettingFragment) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, booleanValue: Boolean) {
        val input = booleanValue
        val widgetId = button.id
        // An id matching none of the three switches is ignored, and the checked state is forwarded
        // unchanged.
        when (widgetId) {
            owner.binding.bluetoothSwitch.id -> owner.viewModel.binding.setBluetooth(input)
            owner.binding.touchSwitch.id -> owner.viewModel.binding.setTouch(input)
            owner.binding.voiceSwitch.id -> owner.viewModel.binding.setVoice(input)
        }
    }
}
