/*
 * Forwards close to a SessionHandle, and on each host change registers a fresh ActivityViewWrapper
 * for that host, returning the registration's result.
 */
package app.ui.card.model

import ads.interrupt.SessionHandle
import app.ad.view.window.WindowHost
import app.ad.view.window.WindowListener

class ContainerWrapper(
    val wrapped: SessionHandle
) : WindowListener {

    override fun close() = wrapped.close()

    override fun onHostChanged(host: WindowHost): Boolean {
        return wrapped.register(ActivityViewWrapper(host))
    }

}
