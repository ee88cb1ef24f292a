/*
 * NativeAdViewFactory attaches a new instance to each video ad view; every callback only writes a
 * fixed log entry through TaggedLogger and changes neither playback nor view state.
 */
package app.init.service.impl

import app.device.props.PropsStore
import app.log.TaggedLogger
import app.util.text.codec.strings.StringDecoder
import com.baidu.mobads.sdk.api.INativeVideoListener
import com.q.bdo.StringDecoder2

// Logs the playback events of a native video ad
class NativeVideoListener : INativeVideoListener {

    override fun onCompletion() {
        TaggedLogger.log(PropsStore.internalProvider, StringDecoder.decode(byteArrayOf(), 94), StringDecoder2.decode(byteArrayOf(), 58))
    }

    /**
     * Errors are only logged; nothing retries playback or switches to an image view.
     */
    override fun onError() {
        TaggedLogger.log(PropsStore.internalProvider, StringDecoder.decode(byteArrayOf(), 167), StringDecoder2.decode(byteArrayOf(), 149))
    }

    override fun onPause() {
        TaggedLogger.log(PropsStore.internalProvider, StringDecoder2.decode(byteArrayOf(), 93), StringDecoder.decode(byteArrayOf(), 149))
    }


    override fun onRenderingStart() {
        TaggedLogger.log(PropsStore.internalProvider, StringDecoder2.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 98))
    }

    override fun onResume() {
        TaggedLogger.log(PropsStore.internalProvider, StringDecoder2.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 86))
    }
}
