/*
 * Forwards events to MobclickAgent with the application context, but only while the shared
 * EventDispatcher's debug flag is set; otherwise each call returns without sending.
 */
package analytics.umeng

import android.content.Context
import app.event.Backend
import app.event.EventDispatcher
import app.runtime.AppHelper
import com.umeng.analytics.MobclickAgent

class UmengEventTracker : Backend {

    private fun getContext(): Context = AppHelper.context

    /**
     * Read on every call, so changing the dispatcher's debug flag takes effect at once.
     */
    fun isEnabled(): Boolean = EventDispatcher.instance.debug

    /**
     * Only eventId and the merged params are sent; category and label are dropped.
     */
    override fun trackEvent(
            eventId: String,
            category: String,
            label: String,
            params: Map<String, Any>
    ) {
        if (!isEnabled()) return
        MobclickAgent.onEvent(getContext(), eventId, mergeParams(params))
    }

    override fun send(str: String) {
        if (!isEnabled()) return
        MobclickAgent.onEvent(getContext(), str)
    }

    override fun setLevel(i: Int) {
        if (!isEnabled()) return
    }

    override fun setBatchSize(i: Int) {
        if (!isEnabled()) return
    }

    override fun setRetryCount(i: Int) {
        if (!isEnabled()) return
    }
}
