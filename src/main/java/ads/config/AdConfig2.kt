package ads.config

/** A part of the server's config (RemoteConfig2): the content SDK's ids that AdInfoWrapper reads. */
class AdConfig2 {
    var appId: String? = null
    var s1Value: String? = null
    var videoBack: String? = null
    var appKey: String? = null
    var videoBase: String? = null
    var relatedMsg: String? = null
    var listMsg: String? = null
    var code: String? = null
    var t1Value: String? = null
    /** Which SDK shows the page: "5" the video player's, "4" (or any other) a created fragment. */
    var sdkType: String? = null

    fun isSdkTypeFive() = sdkType == "5"

    fun isSdkTypeFour() = sdkType == "4"
}
