package app.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's launcher over ARouter. ARouter takes the group of a path from its first segment; the
 * app's hidden paths have none, so the wrapper files them under [GROUP], the group that the app's
 * route table (AdContainerHolder.routeGroups) registers them in. The app has no ARouter
 * interceptors, so postcards go on the green channel.
 */
class Router private constructor() {

    fun build(path: String): Postcard {
        val postcard = if (path.startsWith("/")) ARouter.getInstance().build(path)
        else ARouter.getInstance().build(path, GROUP)
        return postcard.greenChannel()
    }

    fun createPostcard(path: String): Postcard = build(path)

    fun buildPostcard(path: String): Postcard = build(path)

    companion object {
        const val GROUP = "app"

        private val holder = lazy { Router() }

        @JvmStatic
        fun getInstance(): Router = holder.value
    }
}
