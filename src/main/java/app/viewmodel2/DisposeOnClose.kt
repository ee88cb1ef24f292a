/*
 * Adapts a LifecycleBinding to Closeable, so that closing it disposes the binding.
 */
package app.viewmodel2

import app.lifecycle.rx.LifecycleBinding
import java.io.Closeable

class DisposeOnClose(private val trigger: LifecycleBinding) : Closeable {
    override fun close() {
        trigger.dispose()
    }

}
