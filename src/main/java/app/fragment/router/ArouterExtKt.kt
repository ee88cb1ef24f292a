/*
 * Extension helpers for Router2 navigation and the MemoryCache singleton. The navigation helpers
 * first obtain a Fragment, either by resolving a fragment path through Router2 or by calling a
 * factory. They store it in MemoryCache under a decoded key, then navigate to a target path.
 * Caching must precede navigation so the fragment is already stored when the target opens.
 */
package app.fragment.router

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.MemoryCache
import app.router.Router2
import app.util.text.codec.impl.TextDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.q.bdo.StringDecoder

/**
 * 路由扩展函数集合
 */

// ========== 基础工具 ==========

/** 获取 Router 实例 */
inline fun router(): Router2 = Router2.getInstance()

// ========== Context 扩展 ==========

/** 获取 RouteContext */
fun Context.getWithContext() = RouteContext(this)

// ========== Fragment 扩展 ==========

/** 获取 RouteContext */
fun Fragment.getWithContext() = RouteContext(requireActivity())

// ========== MemoryCache 扩展 ==========

/** 作用域操作 MemoryCache 单例 */
inline fun with(block: MemoryCache.() -> Unit) = MemoryCache.getInstance().block()

/** 从 MemoryCache 获取值 */
inline fun <reified T> MemoryCache.getAs(key: Any): T? = MemoryCache.getInstance().get(key) as? T

/** 从 MemoryCache 获取值，存在时重新写回缓存 */
inline fun <T> MemoryCache.takeValue(key: Any): T {
    val cache = MemoryCache.getInstance()
    val value = cache.get(key)
    // Only a hit is written back; a miss stores nothing and returns null, unchecked-cast to T.
    if (value != null) cache.put(key, value)
    @Suppress("UNCHECKED_CAST")
    return value as T
}

// ========== 路由导航扩展 ==========

/**
 * 使用 RouteContext 跳转
 *
 * 按 Fragment 路径获取 Fragment 并缓存，然后跳转到目标页面
 */
fun RouteContext.navigateWithContext(
    targetPath: String,
    fragmentPath: String
) {
    // If the path does not resolve to a Fragment, nothing is cached and no navigation happens.
    val fragment = Router2.getInstance().build(fragmentPath).navigation() as? Fragment ?: return
    MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 138), fragment)
    val postcard = router.build(targetPath)
    // Navigates with the RouteContext's baseContext, while the Router2 variants call navigation()
    // without a context.
    postcard.navigation(baseContext)
}

/**
 * 按 Fragment 路径获取 Fragment 并缓存，然后跳转到目标页面
 */
@Deprecated(message = "使用[ArouterContext]来跳")
fun Router2.navigateWithFragment(
    targetPath: String,
    fragmentPath: String
) {
    val fragment = Router2.getInstance().build(fragmentPath).navigation() as? Fragment ?: return
    // Same flow as navigateWithContext, but the cache key comes from TextDecoder rather than
    // StringDecoder.
    MemoryCache.getInstance().put(TextDecoder.decode(byteArrayOf(), 65), fragment)
    Router2.getInstance().build(targetPath).navigation()
}

// ========== Fragment 扩展 ==========

/**
 * 根据路径获取 Fragment 实例
 */
inline fun <reified T : Fragment> Router2.fragmentOf(path: String): T? {
    // A route that resolves to something other than T yields null instead of throwing.
    return Router2.getInstance().build(path).navigation() as? T
}

/**
 * 根据路径获取 Fragment 实例，获取前先配置 Postcard
 */
inline fun <reified T : Fragment> Router2.buildFragment(
    path: String,
    block: Postcard.() -> Unit
): T? {
    val postcard = Router2.getInstance().build(path)
    // The block runs before navigation() so its extras and settings apply to the created Fragment.
    postcard.block()
    return postcard.navigation() as? T
}

/**
 * 使用 RouteContext 创建并缓存 Fragment，然后跳转
 */
inline fun RouteContext.viewInflated(
    path: String,
    crossinline factory: () -> Fragment
) {
    val fragment = factory()
    // The factory's fragment is cached before the route is built, matching the order used by the
    // path-based variants.
    MemoryCache.getInstance().put(TextDecoder.decode(byteArrayOf(), 19), fragment)
    val postcard = router.build(path)
    postcard.navigation(baseContext)
}

/**
 * 创建 Fragment 并缓存，然后跳转到目标页面
 */
@Deprecated(message = "使用[ArouterContext]来跳")
inline fun Router2.viewRendered(
    path: String,
    crossinline factory: () -> Fragment
) {
    val fragment = factory()
    MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 113), fragment)
    Router2.getInstance().build(path).navigation()
}

/**
 * Postcard extras 配置
 */
inline fun Postcard.withExtras(crossinline block: Bundle.() -> Unit): Postcard {
    val bundle = this.extras
    // Mutates the Postcard's own extras Bundle in place and returns the same Postcard for
    // chaining.
    bundle.block()
    return this
}
