package app.core.main.base.model

/** The remote config answer that RemoteServiceImpl caches as JSON; the app reads none of its fields. */
class RemoteConfig
