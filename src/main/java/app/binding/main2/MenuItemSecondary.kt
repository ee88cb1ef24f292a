package app.binding.main2

import app.binding.app.AppHolder
import app.binding.api.NamedItem
import com.didi.drouter.annotation.Service
import com.guard.strings.StringDecoder
import com.ralsaria.android.R

@Service(function = [NamedItem::class])
class MenuItemSecondary : NamedItem {
    override val name: String
        get() = AppHolder.application.resources.getString(R.string.rd_)
    override val title: String?
        get() = StringDecoder.decode(byteArrayOf(), 104)
    override val tag: String?
        get() = ""
    override val type: Int
        get() = 10086
    override val order: Int
        get() = R.drawable.on2
    override val level: Int
        get() = R.drawable.rpv

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 100)
        }
    }
}
