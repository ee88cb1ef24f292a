package app.assets.ui

/**
 * The password check in front of the debug info (PasswordPromptRunnable). The password is not in
 * this tree and none is made up for it: every input is refused, so the gate stays shut.
 */
object SessionStore {
    fun isValid(input: String): Boolean = false
}
