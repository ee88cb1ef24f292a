package ads.config

/** A part of the server's config (RemoteConfig2 "b"): whether the settings page offers its extra entry. */
class AdConfig {
    var isShowSettingPageEnabled: Boolean = false

    /** The part's a3 text, as the settings list shows it. */
    var a3Text: String = ""

    /** The animations that a tab's animation page picks from (`RandomItemFragment`). */
    var animStyleCtrls: List<UrlConfig>? = null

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
