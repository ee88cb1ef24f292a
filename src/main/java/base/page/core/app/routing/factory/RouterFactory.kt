package base.page.core.app.routing.factory

import app.router.Router

/** Hands out the app's router (one router serves every name here). */
object RouterFactory {

    fun create(name: String): Router = Router.getInstance()
}
