package app.launcher.splash

import android.content.Context
import app.common.text.codec.core.StringDecoder
import app.router.Router2
import com.alibaba.android.arouter.facade.Postcard
import com.q.bdo.StringCipher

/**
 * Helpers for opening routed pages with a single string extra.
 */
object NavigationHelper {

    /**
     * 打开页面
     * Open a fixed page, passing the value as its string extra.
     */
    @JvmStatic
    fun openPage(context: Context, value: String) {
        openPageWithParam(context, StringDecoder.decode(byteArrayOf(), 207), value)
    }

    /**
     * 打开页面 - 带回调
     * Open a fixed page, passing the value as its string extra; the callback may configure the Postcard.
     */
    @JvmStatic
    fun openPageForResult(context: Context, value: String, callback: (Postcard) -> Unit) {
        openPageWithParamForResult(context, StringCipher.decode(byteArrayOf(), 163), value, callback)
    }

    /**
     * 打开页面 - 带字符串参数
     * Open page with string parameter.
     *
     * @param context Context
     * @param path Target page path
     * @param value Extra string value
     */
    @JvmStatic
    fun openPageWithParam(context: Context, path: String, value: String) {
        val router = Router2.getInstance()
        router.createPostcard(path)
            .withString(StringDecoder.decode(byteArrayOf(), 250), value)
            .navigation(context)
    }

    /**
     * 打开页面
     * Open a fixed page, passing the value as its string extra.
     */
    @JvmStatic
    fun openPageDirect(context: Context, value: String) {
        openPageWithParam(context, StringDecoder.decode(byteArrayOf(), 112), value)
    }

    /**
     * 打开页面
     * Open a fixed page, passing the value as its string extra.
     */
    @JvmStatic
    fun openPageSimple(context: Context, value: String) {
        openPageWithParam(context, StringCipher.decode(byteArrayOf(), 234), value)
    }

    /**
     * 打开页面 - 带字符串参数和回调
     * Open page with string parameter and callback configuration.
     *
     * @param context Context
     * @param path Target page path
     * @param value Extra string value
     * @param callback Callback to configure the Postcard before navigation
     */
    @JvmStatic
    fun openPageWithParamForResult(context: Context, path: String, value: String, callback: (Postcard) -> Unit) {
        val router = Router2.getInstance()
        val postcard = router.createPostcard(path)
            .withString(StringCipher.decode(byteArrayOf(), 192), value)
        callback(postcard)
        postcard.navigation(context)
    }

    /**
     * 打开页面 - 带回调
     * Open a fixed page with callback configuration.
     */
    @JvmStatic
    fun openPageWithCallback(context: Context, value: String, callback: (Postcard) -> Unit) {
        openPageWithParamForResult(context, StringDecoder.decode(byteArrayOf(), 68), value, callback)
    }

    /**
     * 打开页面 - 带回调
     * Open a fixed page with callback configuration.
     */
    @JvmStatic
    fun openPageWithFallback(context: Context, value: String, callback: (Postcard) -> Unit) {
        openPageWithParamForResult(context, StringCipher.decode(byteArrayOf(), 92), value, callback)
    }
}
