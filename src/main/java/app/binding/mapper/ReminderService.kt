/*
 * Registers with DRouter as a NamedItem service. It reports drawable ids for order and level and a
 * fixed type number. It also gives a localized name from resources and two decoded strings for tag
 * and title.
 */
package app.binding.mapper

import app.binding.api.NamedItem
import app.binding.app.AppHolder
import app.util.text.TextDecoder
import com.didi.drouter.annotation.Service
import com.protect.strings.StringDecoder
import com.ralsaria.android.R

@Service(function = [NamedItem::class])
class ReminderService : NamedItem {
    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not used.
            TextDecoder.decode(byteArrayOf(), 209)
        }
    }

    override fun getOrder(): Int {
        // Order and level both return drawable resource ids, not small counters.
        return R.drawable.a0o
    }

    override fun getLevel(): Int {
        return R.drawable.ulr
    }

    override fun getType(): Int {
        return 60003
    }

    override fun getName(): String {
        // Reads the name from the application's resources on every call, so it follows the current
        // locale.
        return AppHolder.application.resources.getString(R.string.r1q)
    }

    override fun getTag(): String {
        return StringDecoder.decode(byteArrayOf(), 50)
    }

    override fun getTitle(): String {
        return StringDecoder.decode(byteArrayOf(), 232)
    }
}
