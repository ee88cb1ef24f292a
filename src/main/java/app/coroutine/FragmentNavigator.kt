package app.coroutine

import app.log4.MessageLogger

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.text.cipher.core.impl.TextCipher
import app.util2.StringHelper
import com.q.bdo.StringDecoder

/**
 * Fragment 显示、添加、移除工具
 */
object FragmentNavigator {
    /** The object itself, as its Kotlin callers name it (AdHostFragment). */
    val instance: FragmentNavigator get() = this

    /** 日志 TAG */
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 21)

    /**
     * 【显示】Fragment
     * 已添加的 Fragment 直接显示，否则替换到容器中；tag 为空时不带 tag 替换
     *
     * @param fragment  要显示的 Fragment
     * @param tag       TAG
     * @param id        容器 id
     * @param enter     Fragment 进入的动画
     * @param exit      Fragment 退出的动画
     */
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        id: Int,
        tag: String = "",
        enter: Int = 0,
        exit: Int = 0
    ) {
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 199),
            StringHelper.buildMessage(
                byteArrayOf(), 196,
                StringBuilder().append(TextCipher.decode(byteArrayOf(), 60)).append(fragment), id
            )
        )
        fragmentManager.beginTransaction().run {
            // 自定义动画只作用于其后加入事务的操作
            if (enter != 0 && exit != 0) setCustomAnimations(enter, exit)
            if (fragment.isAdded) {
                show(fragment)
            } else if (tag.isEmpty()) {
                replace(id, fragment)
            } else {
                replace(id, fragment, tag)
            }
            commitAllowingStateLoss()
        }
    }

    /**
     * 【添加】Fragment，不带动画地交给 [showFragment] 处理
     * @param fragment  要添加的 Fragment
     * @param id        容器 id
     * @param tag       TAG
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment, id: Int, tag: String = ""
    ) {
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 197),
            StringHelper.buildMessage(
                byteArrayOf(), 180,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 16)).append(fragment), id
            )
        )
        showFragment(fragmentManager, fragment, id, tag, 0, 0)
    }

    /**
     * 【移除】Fragment
     */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 200),
            "${TextCipher.decode(byteArrayOf(), 129)}${fragment}"
        )
        fragmentManager.beginTransaction().run {
            if (fragment.isAdded) {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
    }
}
