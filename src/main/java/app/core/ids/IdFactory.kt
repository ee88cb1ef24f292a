package app.core.ids

import java.util.UUID

/** A new random id each call (DeviceInfoSource's generated id); written from its caller. */
class IdFactory {
    fun create(): String = UUID.randomUUID().toString()
}
