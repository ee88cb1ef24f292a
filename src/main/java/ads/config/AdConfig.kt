package ads.config

/** A part of the server's config (RemoteConfig2 "b"): whether the settings page offers its extra entry. */
class AdConfig {
    var isShowSettingPageEnabled: Boolean = false
}
