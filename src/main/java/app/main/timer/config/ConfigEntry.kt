package app.main.timer.config

import app.binding.api.NamedItem
import app.binding.app.AppHolder
import com.didi.drouter.annotation.Service
import com.ralsaria.android.R

/** The mine tab (`/mine/tab`). */
@Service(function = [NamedItem::class])
class ConfigEntry : NamedItem {
    override fun getName(): String = AppHolder.application.resources.getString(R.string.tab_mine)
    override fun getTitle(): String = "/mine/tab"
    override fun getTag(): String = ""
    override fun getType(): Int = 40003
    override fun getOrder(): Int = R.drawable.tab_mine
    override fun getLevel(): Int = R.drawable.tab_mine_on
}
