package ads.config

/** A part of the server's config (RemoteConfig2 "b"): whether the settings page offers its extra entry. */
class AdConfig {
    var isShowSettingPageEnabled: Boolean = false

    /** The part's a3 text, as the settings list shows it. */
    var a3Text: String = ""

    /** The animations that a tab's animation page picks from (`RandomItemFragment`). */
    var animStyleCtrls: List<UrlConfig>? = null

    // The popup parts' settings as the debug report (ReportMapper) shows them, one text or style list each
    var lockOnText = ""
    var lockFirstTimeText = ""
    var lockNumLimitText = ""
    var headerItems: List<AdItem>? = null
    var unlockOnText = ""
    var unlockFirstTimeText = ""
    var unlockNumLimitText = ""
    var unlockSuperOnText = ""
    var unlockRateText = ""
    var interstitialItems: List<AdItem>? = null
    var homeOnText = ""
    var homeFirstTimeText = ""
    var homeNumLimitText = ""
    var homeSuperOnText = ""
    var homeIntervalText = ""
    var homeAutoIntervalText = ""
    var homeItems: List<AdItem>? = null
    var electricOnText = ""
    var electricPersText = ""
    var popMethodText = ""
    var electricSuperOnText = ""
    var popIntervalText = ""
    var listItems: List<AdItem>? = null
    var wifiOnText = ""
    var wifiSuperOnText = ""
    var nativeItems: List<AdItem>? = null
    var chargeOnText = ""
    var chargeSuperOnText = ""
    var middleItems: List<AdItem>? = null
    var timerOnText = ""
    var timerSuperOnText = ""
    var timerNumLimitText = ""
    var timerBeginTimeText = ""
    var timerEndTimeText = ""
    var timerIntervalText = ""
    var feedItems: List<AdItem>? = null

    /** One style entry of a config part: its titles, close text, style and the paths it reports. */
    data class AdItem(
        var titleA: String = "",
        var titleB: String = "",
        var closeText: String = "",
        var style: String = "",
        var per: String = "",
        var xIconZoom: String = "",
        var paths: List<String>? = null,
        /** The route this entry opens; its ad code too (`RouteFragmentFactory`). */
        var routeId: String = "",
        /** Whether the entry's page fills the screen (`RandomItemFragment`). */
        var isFullscreen: Boolean = false
    )
}
