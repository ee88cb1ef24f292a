/*
 * A shared do-nothing function, used as MenuAction's default click callback.
 */
package app.data.action

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
