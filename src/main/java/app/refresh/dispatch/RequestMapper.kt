package app.refresh.dispatch

import app.config.core.UserInfo

/** Last step before an event record joins an upload: the record goes as it was built. */
class RequestMapper {
    fun handleResponse(prefix: String, record: UserInfo) = Unit
}
