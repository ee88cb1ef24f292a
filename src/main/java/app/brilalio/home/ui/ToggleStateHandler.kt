package app.brilalio.home.ui

import android.widget.CompoundButton

class ToggleStateHandler(private val owner: SettingFragment) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, booleanValue: Boolean) {
        val input = booleanValue
        val widgetId = button.id
        when (widgetId) {
            owner.binding.firstSwitch.id -> owner.settingViewModel.settings().setFirstToggle(input)
            owner.binding.secondSwitch.id -> owner.settingViewModel.settings().setSecondToggle(input)
            owner.binding.thirdSwitch.id -> owner.settingViewModel.settings().setThirdToggle(input)
        }
    }
}
