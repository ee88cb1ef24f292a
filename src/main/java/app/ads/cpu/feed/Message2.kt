/*
 * Gson-mapped feed message with short serialized keys. CacheWriter.bindItems reads its title, url,
 * time, pageId and image list to build payloads.
 */
package app.ads.cpu.feed

import app.util2.StringBuilderUtils.StringHelper
import app.util2.text.codec.base.TextDecoder
import com.q.bdo.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Message : Serializable {

    @SerializedName("f")
    var title: String = ""

    @SerializedName("u")
    var url: String = ""

    @SerializedName("t")
    var time: String = ""

    @SerializedName("p")
    var pageId: String = ""

    /**
     * Holds all image urls in a single string, which imageList splits.
     */
    @SerializedName("i")
    var images: String = ""

    @SerializedName("cmt_num")
    var commentCount: String = ""

    @SerializedName("display")
    var display: String? = ""

    @SerializedName("c")
    var content: String? = ""

    /**
     * An empty images string gives an empty list rather than the single blank entry that split
     * would return. Otherwise each piece between decoded separators becomes one element, blanks
     * included, so two adjacent separators add an empty string.
     */
    fun imageList(): List<String> {
        val list = ArrayList<String>()
        if (images.isNotEmpty()) {
            for (item in images.split(StringDecoder.decode(byteArrayOf(), 125))) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Writes every field after a decoded label and passes content to StringHelper with a closing
     * ')'.
     */
    override fun toString(): String {
        return StringHelper.appendTextAndClose(
            StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 71)).append(title)
                .append(TextDecoder.decode(byteArrayOf(), 242))
                .append(url)
                .append(TextDecoder.decode(byteArrayOf(), 97)).append(time)
                .append(TextDecoder.decode(byteArrayOf(), 230)).append(pageId)
                .append(StringDecoder.decode(byteArrayOf(), 254))
                .append(images)
                .append(StringDecoder.decode(byteArrayOf(), 189)).append(commentCount)
                .append(TextDecoder.decode(byteArrayOf(), 216)).append(display)
                .append(StringDecoder.decode(byteArrayOf(), 171)),
            content, ')'
        )
    }
}
