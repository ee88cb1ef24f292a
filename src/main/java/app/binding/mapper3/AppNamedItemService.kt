/*
 * Registers, through DRouter's @Service, an implementation of NamedItem that other code finds by
 * that interface. Order and level are drawable resource ids, type is a fixed constant, the name
 * comes from a string resource, and title and tag are decoded on every call.
 */
package app.binding.mapper3

import app.binding.api.NamedItem
import app.binding.app.AppHolder
import app.common.codec.TextDecoder
import com.didi.drouter.annotation.Service
import com.q.codec.StringDecoder
import com.ralsaria.android.R

@Service(function = [NamedItem::class])
class AppNamedItemService : NamedItem {
    private companion object {
        init {
            // 结果未使用，仅在类加载时触发一次解码
            TextDecoder.decode(byteArrayOf(), 108)
        }
    }

    override fun getOrder(): Int = R.drawable.zxq

    override fun getLevel(): Int = R.drawable.o53

    override fun getType(): Int = 30003

    override fun getName(): String = AppHolder.application.resources.getString(R.string.pur)

    override fun getTitle(): String = StringDecoder.decode(byteArrayOf(), 28)

    override fun getTag(): String = TextDecoder.decode(byteArrayOf(), 141)
}
