package base.route.biz.resolve.core

import app.router.Router
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.NoRouteFoundException

/** Picks the route to open: the asked one where a page answers it, else the fallback, else none (""). */
class RouteResolver private constructor() {

    fun resolve(route: String, fallbackRoute: String, callback: (String) -> Unit) {
        callback(listOf(route, fallbackRoute).firstOrNull { it.isNotEmpty() && isRegistered(it) } ?: "")
    }

    private fun isRegistered(path: String): Boolean = try {
        LogisticsCenter.completion(Router.getInstance().build(path))
        true
    } catch (e: NoRouteFoundException) {
        false
    } catch (e: HandlerException) {
        false
    }

    companion object {
        private val holder by lazy { RouteResolver() }

        @JvmStatic
        fun getInstance(): RouteResolver = holder
    }
}
