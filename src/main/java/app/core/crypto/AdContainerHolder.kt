package app.core.crypto

import app.base.framework.AppContextHolder

/** The screen's size in pixels, as DeviceInfoSource reports it ("width*height"); written from its caller. */
class AdContainerHolder private constructor() {

    fun getScreenSize(): String =
        AppContextHolder.getApplication().resources.displayMetrics.let { "${it.widthPixels}*${it.heightPixels}" }

    companion object {
        private val holder by lazy { AdContainerHolder() }

        @JvmStatic
        fun getInstance(): AdContainerHolder = holder
    }
}
