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

    override val order: Int
        get() = R.drawable.zxq

    override val level: Int
        get() = R.drawable.o53

    override val type: Int
        get() = 30003

    override val name: String
        get() = AppHolder.application.resources.getString(R.string.pur)

    override val title: String
        get() = StringDecoder.decode(byteArrayOf(), 28)

    override val tag: String
        get() = TextDecoder.decode(byteArrayOf(), 141)
}
