/*
 * View model holding a TabConfig and ThemeSettings, both lateinit, so reading either before
 * assignment throws.
 */
package app.list.state

import app.theme.options.TabConfig
import app.theme.options.ThemeSettings
import app.viewmodel.BaseViewModel

class ItemState : BaseViewModel() {
    lateinit var data: TabConfig
    lateinit var binding: ThemeSettings
}
