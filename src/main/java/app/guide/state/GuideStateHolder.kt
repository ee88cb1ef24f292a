package app.guide.state

import app.ui.livedata.SingleEventLiveData
import app.domain.repository.UserRepository
import app.network.scan.WifiScanRepository as UserRepositoryImpl
import com.strings.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GuideStateHolder private constructor() {

    companion object {
        @JvmField
        val KEY_GUIDE: String = StringDecoder.decode(byteArrayOf(), 124)

        private val instanceLazy = lazy { GuideStateHolder() }
        val instance: GuideStateHolder get() = instanceLazy.value
    }

    private val settingsLazy = lazy<UserRepository> { UserRepositoryImpl() }
    val settings: UserRepository get() = settingsLazy.value

    private val scopeLazy = lazy { MainScope() }
    val scope: CoroutineScope get() = scopeLazy.value

    val statusState = SingleEventLiveData<CountHolder>()
    val requestState = SingleEventLiveData<WifiEntry>()
    val itemsState = SingleEventLiveData<List<WifiNetwork>>()
    val launchEvents = SingleEventLiveData<RuleException>()

    init {
        initialize()
    }

    fun findFirstAvailable(): WifiNetwork? {
        return itemsState.value?.firstOrNull {
            it.favorite
        }
    }

    fun postRequest(
        type: SecurityType,
        isNewRequest: Boolean,
        id: Int = 0,
        title: String = "") {
        // These request types reload the status before the request is published
        if (type == SecurityType.STATUS_RELOAD ||
            type == SecurityType.STATUS_UPDATE){
            refreshStatus()
        }
        requestState.value = WifiEntry(
            type,
            isNewRequest,
            id,
            title
        )
    }

    fun publishEvent(event: RuleException) {
        launchEvents.value = event
    }

    fun initialize() {
        refreshStatus()
        refreshItems()
    }

    fun refreshStatus() {
        scope.launch {
            statusState.value = settings.fetchCurrent()
        }
    }

    fun refreshItems() {
        scope.launch {
            // Keeps the previous list when nothing is returned
            val items = settings.fetchAll() ?: return@launch
            itemsState.value = items
        }
    }
}
