package app.coroutine

import app.log4.MessageLogger
import com.q.bdo.StringDecoder

// 存储字符串的消息记录器对象
object StringHolder : MessageLogger() {
    private var value: String = StringDecoder.decode(byteArrayOf(), 215) // 存储字符串

    override fun setTag(tag: String) {
        value = tag
    }

    override fun getTag(): String {
        return value
    }

    /** The logger under the name its Kotlin callers read (`StringHolder.instance`). */
    val instance: StringHolder get() = this

    // Stands in for a hidden-string helper call of its callers: hands back the key's digits.
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
