package app.list.state

import app.device.control.system.options.ThemeOption
import app.theme.options.ThemeSettings
import app.main.base.viewmodel.BaseViewModel

internal class ItemState : BaseViewModel() {
    lateinit var data: ThemeOption
    lateinit var binding: ThemeSettings
}
