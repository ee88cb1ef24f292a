package app.messaging.delivery

import app.push.scheduler.RefreshScheduler

/**
 * The message delivery (CoreInitializer starts it once the runtime is ready): the pushed messages
 * reach the user through the app's widget, so where a widget is placed it is refreshed and the
 * list-sync and minute workers are scheduled.
 */
class SessionManager private constructor() {

    fun init() {
        RefreshScheduler.INSTANCE.refreshWidgetIfAny()
    }

    companion object {
        val instance: SessionManager by lazy { SessionManager() }
    }
}
