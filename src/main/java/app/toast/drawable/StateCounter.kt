/*
 * Mutable counter that buildDrawable bumps once per drawable built.
 */
package app.toast.drawable

class StateCounter(var count: Int = 0) {
    fun increment() {
        count++
    }
    fun isZero() = count == 0
}
