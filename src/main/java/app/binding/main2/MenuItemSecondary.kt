/*
 * Supplies a second NamedItem menu entry through DRouter's @Service, built like MenuItemPrimary
 * but with type 10086 and its own resources; its title goes through StringDecoder instead of
 * TextDecoder.
 */
package app.binding.main2

import app.binding.app.AppHolder
import app.binding.api.NamedItem
import com.didi.drouter.annotation.Service
import com.guard.strings.StringDecoder
import com.ralsaria.android.R

@Service(function = [NamedItem::class])
class MenuItemSecondary : NamedItem {
    /**
     * The name is read from the current resources on each call.
     */
    override fun getName(): String = AppHolder.application.resources.getString(R.string.rd_)
    override fun getTitle(): String? = StringDecoder.decode(byteArrayOf(), 104)
    override fun getTag(): String? = ""
    override fun getType(): Int = 10086
    override fun getOrder(): Int = R.drawable.on2
    override fun getLevel(): Int = R.drawable.rpv

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 100)
        }
    }
}
