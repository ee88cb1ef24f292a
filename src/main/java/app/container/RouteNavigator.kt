/*
 * Opens in-app routes described by a RouteParams value, passing the params in one of two ways.
 * navigateToPage and launchRoute put the whole params object into the shared MemoryCache before
 * navigating, and their routes carry no arguments. findFragment instead attaches url, title and,
 * when it is non-empty, extra as string extras on the postcard. RouteParams can also copy its
 * fields onto a toolbar, a WebView fragment or a FragmentHostActivity.
 */
package app.container

import android.content.Context
import app.base.framework.ViewCacheFragment
import app.fragment.router.RouteContext
import app.common.strings.StringDecoder
import app.core.MemoryCache
import app.log2.Logger
import app.router.Router2
import app.ui.dialog.BaseDialogFragment2
import com.alibaba.android.arouter.facade.Postcard
import com.guard.strings.StringDecoder2
import com.client.page.FragmentHostActivity

/**
 * 应用内路由跳转的辅助对象。
 *
 * 使用步骤：
 *   1. [RouteParams] 构造参数对象
 *   2. 调用 [navigateToPage] / [findFragment] / [launchRoute] 完成跳转
 *
 * ```
 * RouteNavigator.launchRoute(context, RouteParams(url = "https://example.com"))
 * ```
 */
object RouteNavigator {

    @JvmField
    val DEFAULT_PATH: String = StringDecoder.decrypt(byteArrayOf(), 233)

    @JvmField
    val DEFAULT_GROUP: String = StringDecoder2.decode(byteArrayOf(), 74)

    // ── 1. 路由参数数据类 ────────────────────────────────────────────

    data class RouteParams(
        var url: String,
        var title: String = "",
        var path: String = "",
        var extra: String = "",
        var flag: Boolean = false
    ) {
        /** 应用标题到 Toolbar */
        fun applyTitle(toolbar: ToolbarFragment) {
            toolbar.title = title
        }

        /** 应用到 WebView Fragment */
        fun copyTo(fragment: WebViewFragment) {
            // Here flag becomes cacheEnabled, while fillLegacy maps the same flag to hasLoaded.
            fragment.url = url
            fragment.tag = extra
            fragment.path = path
            fragment.cacheEnabled = flag
        }

        /** 填充到 FragmentHostActivity */
        fun fillLegacy(activity: FragmentHostActivity) {
            activity.argOne = url
            activity.argTwo = title
            activity.argThree = extra
            activity.argFour = path
            activity.hasLoaded = flag
        }
    }

    // ── 2. 查找 / 获取 ───────────────────────────────────────────────

    /** 缓存参数后通过路由获取 ViewCacheFragment */
    @JvmStatic
    fun navigateToPage(context: Context?, params: RouteParams): ViewCacheFragment {
        // The params are stored before the route is built. The route has no extras of its own.
        MemoryCache.getInstance().put(StringDecoder.decrypt(byteArrayOf(), 150), params)
        val fragment = Router2.getInstance()
            .build(StringDecoder2.decode(byteArrayOf(), 79))
            .navigation() ?: throw NullPointerException(StringDecoder.decrypt(byteArrayOf(), 238))
        return fragment as ViewCacheFragment
    }

    /** 通过路由获取 BaseDialogFragment2 */
    @JvmStatic
    fun findFragment(context: Context?, params: RouteParams): BaseDialogFragment2? {
        val postcard = Router2.getInstance()
            .build(StringDecoder.decrypt(byteArrayOf(), 231))
            .withString(StringDecoder2.decode(byteArrayOf(), 89), params.url)
            .withString(StringDecoder.decrypt(byteArrayOf(), 75), params.title)
        // An empty extra leaves the key off the postcard instead of sending an empty string.
        if (params.extra.isNotEmpty()) {
            postcard.withString(StringDecoder.decrypt(byteArrayOf(), 142), params.extra)
        }
        return postcard.navigation() as? BaseDialogFragment2
    }

    // ── 3. 跳转 ─────────────────────────────────────────────────────

    /** 缓存参数后跳转；有 context 时经由 RouteContext 跳转 */
    @JvmStatic
    fun launchRoute(context: Context?, params: RouteParams) {
        MemoryCache.getInstance().put(StringDecoder.decrypt(byteArrayOf(), 179), params)
        Logger.logDeprecatedB(StringDecoder.decrypt(byteArrayOf(), 121), StringDecoder.decrypt(byteArrayOf(), 37) + params.url)
        // With a context, navigation goes through RouteContext's router and targets its
        // baseContext. Without one, the global Router2 navigates with no context and builds a
        // separately decoded path.
        if (context != null) {
            val routeContext = RouteContext(context)
            val path = StringDecoder2.decode(byteArrayOf(), 213)
            val postcard: Postcard = routeContext.router.build(path)
            postcard.navigation(routeContext.baseContext)
        } else {
            Router2.getInstance()
                .build(StringDecoder.decrypt(byteArrayOf(), 36))
                .navigation()
        }
    }
}
