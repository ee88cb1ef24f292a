package app.platform.core.service.session

/** The session service that `LazyModelInitializer` looks up by its hidden path. */
interface SessionService
