package ads.config

/** A part of the server's config (RemoteConfig2); RemoteConfig2 reads none of its fields. */
class WkConfig
