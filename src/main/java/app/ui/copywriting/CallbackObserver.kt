/*
 * Adapts a lambda into a LiveData Observer by passing each changed value straight to callback.
 */
package app.ui.copywriting

import androidx.lifecycle.Observer

class CallbackObserver(
    val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
