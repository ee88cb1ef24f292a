/*
 * Adapts a WindowHost to the ViewHost interface. Closing and the parent view go straight to the
 * delegate, and the Activity is found by unwrapping the parent's context. A single stored value
 * records the last posted event.
 */
package app.ui.card.model

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import app.ad.view.window.WindowHost
import app.ui.host.ViewHost

class ActivityViewWrapper(
    val delegate: WindowHost
) : ViewHost {

    private var tag: Any? = null

    override fun close() = delegate.close()

    override fun getActivity(): Activity? {
        // Returns null when there is no parent.
        return findActivity(parent?.context ?: return null)
    }

    override fun getParent(): ViewGroup? = delegate.parent

    override fun postEvent(value: Any) {
        tag = value
    }

    /**
     * Compares with the last posted value without clearing it, so repeated calls give the same
     * answer.
     */
    override fun consumeEvent(value: Any): Boolean = tag == value

    fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        // Unwraps wrapper layers until an Activity is reached; an Application, a Service or any
        // non-wrapper context ends the search with null.
        while (ctx != null) {
            when (ctx) {
                is Activity -> return ctx
                is Application -> return null
                is Service -> return null
                is ContextWrapper -> ctx = ctx.baseContext
                else -> ctx = null
            }
        }
        return null
    }
}
