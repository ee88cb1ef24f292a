package app.binding.main2

import app.binding.app.AppHolder
import app.binding.api.NamedItem
import app.util.text.codec.internal.TextDecoder
import com.didi.drouter.annotation.Service
import com.guard.strings.StringDecoder
import com.ralsaria.android.R

@Service(function = [NamedItem::class])
class MenuItemPrimary : NamedItem {
    override val name: String
        get() = AppHolder.application.resources.getString(R.string.m2y)
    override val title: String?
        get() = TextDecoder.decode(byteArrayOf(), 191)
    override val tag: String?
        get() = ""
    override val type: Int
        get() = 10088
    override val order: Int
        get() = R.drawable.nmi
    override val level: Int
        get() = R.drawable.uh7

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }
}
