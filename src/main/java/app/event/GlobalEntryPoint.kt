package app.event

import app.router.Router

/** Looks up an app service (an ARouter provider) by its route path; null when none is registered. */
object GlobalEntryPoint {
    @JvmStatic
    fun getService(path: String): Any? = Router.getInstance().build(path).navigation()
}
