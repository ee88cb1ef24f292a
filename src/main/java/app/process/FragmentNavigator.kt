/*
 * Wraps FragmentManager transactions that show, replace or remove fragments in a container, and
 * opens a fragment obtained from a route. replaceFragment and navigateToRoute both end in
 * showFragment with no animation. Every transaction is committed with commitAllowingStateLoss, so
 * it can run after state is saved, but that change may then be lost if the state is restored.
 */
package app.process

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec.TextDecoder
import app.log2.Logger
import app.router.Router2
import com.q.bdo.StringDecoder

/**
 * Fragment 导航管理器
 */
object FragmentNavigator {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 131)

    /**
     * 显示 Fragment（不设置动画）
     * @param fragment 目标 Fragment
     * @param containerId 容器布局 ID
     * @param tag 可选标签，用于后续查找
     */
    fun replaceFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        Logger.logVerboseDeprecated(TextDecoder.decode(byteArrayOf(), 72),
                StringDecoder.decode(byteArrayOf(), 230) + fragment +
                StringDecoder.decode(byteArrayOf(), 219) + containerId)
        // Passing zero for both animation ids makes showFragment skip setCustomAnimations.
        showFragment(manager, fragment, containerId, tag, 0, 0)
    }

    /**
     * 移除指定 Fragment
     */
    fun removeFragment(manager: FragmentManager, fragment: Fragment) {
        Logger.logVerboseDeprecated(StringDecoder.decode(byteArrayOf(), 137),
                TextDecoder.decode(byteArrayOf(), 106) + fragment)
        val transaction = manager.beginTransaction()
        // A fragment that was never added leaves the transaction empty and uncommitted.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 显示 Fragment（已添加则 show，否则 replace）
     * @param enterAnim 进入动画资源 ID
     * @param exitAnim 退出动画资源 ID
     */
    fun showFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Logger.logVerboseDeprecated(StringDecoder.decode(byteArrayOf(), 25),
                TextDecoder.decode(byteArrayOf(), 169) + fragment +
                TextDecoder.decode(byteArrayOf(), 5) + containerId)
        val transaction = manager.beginTransaction()
        // An already-added fragment is only made visible. In that case containerId and tag are
        // ignored and nothing is replaced.
        if (fragment.isAdded) {
            // 已添加则直接显示
            transaction.show(fragment)
        } else {
            // 未添加则替换容器内容
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        // Both ids must be non-zero; giving only one of them applies no animation at all.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 通过路由地址导航到目标页面
     * @param routePrefix 路由地址
     */
    fun navigateToRoute(manager: FragmentManager, routePrefix: String, containerId: Int) {
        val router = Router2.getInstance()
        val target = router.build(routePrefix).navigation()
        // Any route target that is not a Fragment, null included, ends the call without starting a
        // transaction.
        val fragment = target as? Fragment ?: return
        replaceFragment(manager, fragment, containerId)
    }
}
