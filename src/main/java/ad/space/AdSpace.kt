/*
 * Describes one ad space parsed by Gson, with its request groups in ridGroup; requestIds is filled
 * in code and turned into a JSON array string by toJsonArray.
 */
package ad.space

import com.google.gson.annotations.SerializedName
import org.json.JSONArray

class AdSpace {
    @SerializedName("space_id")
    var spaceId: String = ""

    @SerializedName("space_name")
    var spaceName: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("ad_module_name")
    var adModuleName: String = ""

    @SerializedName("space_request_id")
    var spaceRequestId: String = ""

    @SerializedName("rid_group")
    var ridGroup: List<AdRequestConfig2>? = null

    /**
     * Gson never fills this list from JSON, so it stays empty until assigned.
     */
    @Transient
    var requestIds: List<String> = emptyList()

    /**
     * An empty requestIds list yields "[]".
     */
    fun toJsonArray(): String  {
        val jsonArray = JSONArray()
        requestIds.forEach {
            jsonArray.put(it);
        }
        return jsonArray.toString();
    }

    fun isReady(): Boolean {
        return false
    }

    companion object
}
