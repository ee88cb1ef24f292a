package app.net.request

/** Where a request task finds its endpoints (DefaultUriProvider holds the UriConfig); its callers read no member of it. */
interface UriProvider
