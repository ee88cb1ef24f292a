package app.list.state

import app.theme.options.ThemeOption
import app.theme.options.ThemeSettings
import app.base.BaseViewModel

internal class ItemState : BaseViewModel() {
    lateinit var data: ThemeOption
    lateinit var binding: ThemeSettings
}
