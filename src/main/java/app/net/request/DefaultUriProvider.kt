/*
 * Wraps a UriConfig so it can be passed around as a UriProvider.
 */
package app.net.request

import app.net.config.UriConfig

class DefaultUriProvider(val uriConfig: UriConfig) : UriProvider
