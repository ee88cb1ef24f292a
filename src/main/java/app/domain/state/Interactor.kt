package app.domain.state

import app.core.feature.domain.source.impl.NetworkValidator
import app.guide.state.WifiNetwork
import com.q.bdo.StringDecoder

class Interactor {
    private val delegate by lazy {
        NetworkValidator()
    }
    private val interactor: NetworkValidator get() = delegate


    suspend fun checkAccess(data: WifiNetwork): Boolean {
        return interactor.hasAccess(data)
    }

    suspend fun validateFirst(data: WifiNetwork): Boolean {
        return interactor.isTrusted(data)
    }

    // Runs the checks in order and stops at the first one that fails.
    suspend fun checkAll(data: WifiNetwork): Boolean {
        if (!interactor.isKnown(data)) {
            return false
        }
        if (!interactor.isStable(data)) {
            return false
        }
        if (!interactor.isInRange(data)) {
            return false
        }
        if (!interactor.isAllowed(data)) {
            return false
        }
        return interactor.isRegistered(data)
    }

companion object Factory{
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), 214)
}

}
