package app.router

/** The app's router as some callers name it: the same ARouter wrapper. */
typealias Router2 = Router
