package app.net.config

/** The AppLog endpoints the request tasks post to ([baseUrl]) and fetch the token from ([tokenUrl]); written from their callers. */
class UriConfig(val baseUrl: String, val tokenUrl: String)
