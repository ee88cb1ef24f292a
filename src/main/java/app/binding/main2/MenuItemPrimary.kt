/*
 * Supplies a menu entry as a NamedItem service, registered with DRouter's @Service so router
 * lookups for NamedItem can return it; the name comes from string resources, the title is decoded,
 * and the other getters return constants.
 */
package app.binding.main2

import app.binding.app.AppHolder
import app.binding.api.NamedItem
import app.util.text.codec.internal.TextDecoder
import com.didi.drouter.annotation.Service
import com.guard.strings.StringDecoder
import com.ralsaria.android.R

@Service(function = [NamedItem::class])
class MenuItemPrimary : NamedItem {
    override fun getName(): String = AppHolder.application.resources.getString(R.string.m2y)
    override fun getTitle(): String? = TextDecoder.decode(byteArrayOf(), 191)
    override fun getTag(): String? = ""
    override fun getType(): Int = 10088
    /**
     * Order and level hold drawable resource ids, not plain numbers.
     */
    override fun getOrder(): Int = R.drawable.nmi
    override fun getLevel(): Int = R.drawable.uh7

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }
}
