package app.ui.host2

import android.app.Activity
import android.view.ViewGroup
import app.ad.view.window.WindowHost
import app.text.StringDecoder

class GroupHost(override val parent: ViewGroup) : WindowHost {
    companion object {
        @JvmField
        val label = StringDecoder.decode(byteArrayOf(), 39)
    }

    private var target: Any? = null

    override val activity: Activity? get() = null

    override fun setData(data: Any) {
        target = data
    }

    override fun canHandle(other: Any): Boolean {
        return target == other
    }

    override fun close() {
        // no-op
    }
}
