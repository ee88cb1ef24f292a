package app.pager.util

import app.common.text.codec.strings.TextDecoder
import app.pager.util.PageServiceFactory
import app.nav.route.RouteBuilder

/**
 * 页面服务单次创建器
 */
object PageServiceHolder {
    /** The consent state published for the tabs (SessionState.isReady); nothing publishes one yet. */
    @JvmField
    val consentData = androidx.lifecycle.MutableLiveData<app.binding.nav.data.ConsentState?>()

    val service: PageServiceFactory by lazy {
        val loader = RouteBuilder.create(PageServiceFactory::class.java)
        val alias = ""
        if (alias.isNotEmpty()) {
            loader.options.alias = alias
        }
        loader.get()!!
    }

    init {
        // 解码结果未使用
        TextDecoder.decode(byteArrayOf(), 233)
    }
}
