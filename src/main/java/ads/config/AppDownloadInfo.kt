/*
 * Carries download task data that Gson fills from the dpId, url, taskid and model keys. Every
 * field starts non-null, with model defaulting to a decoded string. The companion holds three
 * decoded constants exposed as static fields.
 */
package ads.config

import com.google.gson.annotations.SerializedName
import com.q.bdo.StringDecoder

class AppDownloadInfo {

    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    //任务id
    @SerializedName("taskid")
    var taskId = ""

    @SerializedName("model")
    var model: String = StringDecoder.decode(byteArrayOf(), 176)

    companion object {
        @JvmField
        val CONST_1: String = StringDecoder.decode(byteArrayOf(), 29)
        @JvmField
        val CONST_2: String = StringDecoder.decode(byteArrayOf(), 42)
        @JvmField
        val CONST_3: String = StringDecoder.decode(byteArrayOf(), 30)
    }

}
