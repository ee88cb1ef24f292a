package app.session.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.runtime.model.AccountInfo
import app.core.base.runtime.model.RefData
import app.renrimex.ActionEvent
import app.renrimex.RemoteConfig2
import app.renrimex.SwitchConfig
import app.network.model.ApiResponse
import app.cache.pages.RemoteServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SessionManager(
    domain: String?
) {

    private val storeLiveData = MutableLiveData<ApiResponse<SwitchConfig>>()
    private val accountLiveData = MutableLiveData<ApiResponse<AccountInfo>>()
    private val refLiveData = MutableLiveData<ApiResponse<RefData>>()

    suspend fun storeUpdateAction(response: ApiResponse<SwitchConfig>) {
        withContext(Dispatchers.Main) {
            storeLiveData.value = response
        }
    }

    suspend fun setValueAction(response: ApiResponse<AccountInfo>) {
        withContext(Dispatchers.Main) {
            accountLiveData.value = response
        }
    }

    suspend fun setRefValueAction(response: ApiResponse<RefData>) {
        withContext(Dispatchers.Main) {
            refLiveData.value = response
        }
    }

    /** Reads the stored switch config again and hands it on; unless [ignoreCache], one already held is kept. */
    suspend fun refreshSession(ignoreCache: Boolean) {
        if (!ignoreCache && storeLiveData.value != null) return
        ModelFactory().loadPage()?.let { storeUpdateAction(it) }
    }

    /** The user's account answer (its profile). */
    val profileData: LiveData<ApiResponse<AccountInfo>> get() = accountLiveData

    /** The account's action config (its check codes) as last stored; null until one is stored. */
    val account: ActionEvent?
        get() = runBlocking { ModelFactory().loadCachedPage() }?.data

    /** The server's session config (its switches and params); null until one arrives. */
    private val sessionData = MutableLiveData<ApiResponse<RemoteConfig2>?>()

    fun getSessionData(): LiveData<ApiResponse<RemoteConfig2>?> = sessionData

    fun getSessionValue(): ApiResponse<RemoteConfig2>? = sessionData.value

    fun sessionValue(): ApiResponse<RemoteConfig2>? = sessionData.value

    fun cachedConfig(): ApiResponse<RemoteConfig2>? = sessionData.value

    companion object {
        private val holder = lazy { SessionManager(null) }

        @JvmStatic
        fun getInstance(): SessionManager = holder.value

        val StoreFactory = { SessionManager(null) }
        val ModelFactory =  { RemoteServiceImpl() }
    }
}
