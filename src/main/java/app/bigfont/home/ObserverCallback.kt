package app.bigfont.home

import androidx.lifecycle.Observer

/**
 * 观察者回调
 */
class ObserverCallback(
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
