/*
 * Describes one ad layout bound to JSON keys: optional landing page strings and per, a style, a
 * switch defaulting to 1 and a button size defaulting to 100.
 */
package ads.config

import com.google.gson.annotations.SerializedName as JsonName

class AdLayoutConfig {
    @JsonName("land_page_after")
    var landPageAfter: String? = null

    @JsonName("land_page")
    var landPage: String? = null

    @JsonName("per")
    var per: String? = null

    @JsonName("land_page_before")
    var landPageBefore: String? = null

    @JsonName("style")
    var style: String = ""

    @JsonName("switch_on")
    var switchOn: Int = 1

    @JsonName("btn_size")
    var btnSize: Int = 100

    /**
     * Copies field by field; all fields are Strings or Ints, so later edits to either object never
     * affect the other.
     */
    fun copy(): AdLayoutConfig {
        val config = AdLayoutConfig()
        config.style = style
        config.btnSize = btnSize
        config.landPageAfter = landPageAfter
        config.landPage = landPage
        config.landPageBefore = landPageBefore
        config.switchOn = switchOn
        config.per = per
        return config
    }
}
