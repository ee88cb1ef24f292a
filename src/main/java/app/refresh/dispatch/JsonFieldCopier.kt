package app.refresh.dispatch

import app.cache.store.UserEntity
import app.config.core.JsonHelper
import com.google.gson.JsonObject

/** Copies the stored properties of an event's user into the event's properties. */
internal class JsonFieldCopier {
    fun copyFields(user: UserEntity, target: JsonObject) {
        for ((key, value) in JsonHelper.fromJson4(user.props).entrySet()) target.add(key, value)
    }
}
