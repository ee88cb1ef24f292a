package app.domain.state

import app.network.scan.SignalSampler
import com.q.bdo.StringDecoder

class SharedState {
    private val delegate by lazy {
        SignalSampler()
    }
    private val impl: SignalSampler get() = delegate

suspend fun fetchValue(): Float {
        return impl.readSignalLevel()
    }

    companion object Factory{
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 208)
    }
    
}
