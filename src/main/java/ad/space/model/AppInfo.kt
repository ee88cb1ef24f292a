/*
 * Gson model for an app's name, id and key.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("appid")
    val appId: String,
    @SerializedName("appkey")
    val appKey: String
)
