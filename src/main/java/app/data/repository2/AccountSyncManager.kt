package app.data.repository2

import androidx.lifecycle.Observer
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.AuthConfig
import app.download.model.Callback
import app.download.model.Resource

/**
 * The feed's account state (PageProvider, TabFragment): the content settings' answer
 * (`FontScaleSettings.resultLiveData`). There is a session once an answer carries a config; `sync`
 * tells at once when there is one, else waits for the next answer and tells whether it carries one.
 */
class AccountSyncManager private constructor() {
    private var observer: Observer<Resource<AuthConfig>>? = null

    fun hasSession(): Boolean = FontScaleSettings.getInstance().currentValue != null

    fun sync(callback: Callback<Boolean>) {
        if (hasSession()) {
            callback.accept(true)
            return
        }
        unregisterObserver()
        val waiting = Observer<Resource<AuthConfig>> { result ->
            unregisterObserver()
            callback.accept(result.isSuccess() && result.data != null)
        }
        observer = waiting
        FontScaleSettings.getInstance().resultLiveData.observeForever(waiting)
    }

    fun unregisterObserver() {
        observer?.let { FontScaleSettings.getInstance().resultLiveData.removeObserver(it) }
        observer = null
    }

    companion object {
        private val instanceLazy = lazy { AccountSyncManager() }

        @get:JvmName("instanceRef")
        val instance: AccountSyncManager get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): AccountSyncManager = instance
    }
}
