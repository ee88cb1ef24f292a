package app.base.messages

/** The texts of a routed content page's refusal (FragmentLoader, FragmentLoader2; ConfigHolder's checks). */
object ErrorMessages {

    fun errorMessage(): String = "The page cannot load on this device"

    fun blockedDetail(): String = "a VPN is connected"

    fun expiredDetail(): String = "the device is an emulator"

    fun limitedDetail(): String = "a hook framework is present"
}
