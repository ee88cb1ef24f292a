/*
 * Gson-mapped configuration holding platform credentials, ad spaces and a modify version; JSON
 * fields that are absent keep their empty or zero defaults.
 */
package app.adrid.config

import ad.space.AdSpace
import com.google.gson.annotations.SerializedName

class ConfigPayload {
    @SerializedName("platforms")
    var platforms: List<AppCredentials> = emptyList()

    @SerializedName("spaces")
    var spaces: List<AdSpace> = emptyList()

    @SerializedName("modify_version")
    var modifyVersion: Int = 0
}
