/*
 * Holds popup message settings that Gson fills from the JSON keys named in the annotations.
 * Nullable text fields are paired with read-only getters that turn null into an empty string or a
 * default text, so callers need no null checks. The companion's tag and marker are computed once
 * when the class loads.
 */
package ads.config

import com.common.codec.StringDecoder
import com.google.gson.annotations.SerializedName
import com.runtime.env.TagProvider
import com.strings.decoder.StringDecoder2
import java.io.Serializable

/**
 * 弹窗消息配置；各字段按注解中的 JSON 键映射。
 */
class PopupMessage : Serializable {
    companion object {
        @JvmStatic
        val tag: String = TagProvider.tag()

        @JvmField
        val marker: String = StringDecoder2.decode(byteArrayOf(), 193)
    }

    /**
     * [finishMsg] / [loadingMsg] 为 `null` 时，[finishMsgOrDefault] / [loadingMsgOrDefault] 返回内置默认文案。
     */
    @SerializedName("finshMsg")
    var finishMsg: String? = null

    /**
     * The default is applied on each read and never stored back, so finishMsg itself stays null.
     */
    val finishMsgOrDefault: String
        get() = finishMsg ?: StringDecoder2.decode(byteArrayOf(), 141)

    @SerializedName("loadingMsg")
    var loadingMsg: String? = null
    val loadingMsgOrDefault: String
        get() = loadingMsg ?: StringDecoder.decode(byteArrayOf(), 171)

    @SerializedName("msgId")
    var msgId: String = ""

    @SerializedName("msgType")
    var msgType: String = ""

    /**
     * Starts empty, but an explicit JSON null can still set it to null, which icon1OrEmpty covers.
     */
    @SerializedName("icon1")
    var icon1: String? = ""

    val icon1OrEmpty: String
        get() = icon1 ?: ""

    @SerializedName("text1")
    var text1: String? = ""

    val text1OrEmpty: String
        get() = text1 ?: ""

    @SerializedName("icon2")
    var icon2: String? = ""

    val icon2OrEmpty: String
        get() = icon2 ?: ""

    @SerializedName("text2")
    var text2: String? = ""

    val text2OrEmpty: String
        get() = text2 ?: ""

    @SerializedName("btnText")
    var btnText: String? = ""

    val btnTextOrEmpty: String
        get() = btnText ?: ""

    @SerializedName("per")
    var per: String = StringDecoder.decode(byteArrayOf(), 254)

}
