package app.routing.keys

/** Hidden route keys: no key is given, so each hands back its name's hash digits. */
object RouteKeys {
    fun animationKey(): String = "animationKey".hashCode().toUInt().toString()
}
