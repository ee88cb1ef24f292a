package app.ui.card.model

import ads.interrupt.SessionHandle
import app.ad.view.window.WindowHost
import app.ad.view.window.WindowListener

/** The loader's handle on one ad session (RequestHandlerImpl): closing closes it, a new host shows its ad there. */
class AdMetadata(private val session: SessionHandle) : WindowListener {
    override fun close() = session.close()

    override fun onHostChanged(windowHost: WindowHost): Boolean = session.register(ActivityViewWrapper(windowHost))
}
