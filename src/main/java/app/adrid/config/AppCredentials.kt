/*
 * Holds the Gson-mapped app id, access key and platform name. buildParams packs them into a
 * StringTriple, with the platform name first resolved through ValueAliases.instance and placed
 * first.
 */
package app.adrid.config

import app.http.params.StringTriple
import app.http.params.ValueAliases
import com.google.gson.annotations.SerializedName

/**
 * 广告空间配置数据
 */
class AppCredentials {
    /** 应用 ID */
    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("ak")
    var accessKey: String = ""

    /** 平台名称 */
    @SerializedName("platform_name")
    var platformName: String = ""

    fun buildParams(): StringTriple {
        // 反序列化后该字段可能为 null
        val aliased = ValueAliases.instance.resolve(platformName ?: "")
        return StringTriple(aliased, appId, accessKey)

    }
}
