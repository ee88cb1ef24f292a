/*
 * ContextWrapper that builds a Router2 postcard for a path, lets the caller configure it, then
 * navigates with the wrapped base context.
 */
package app.fragment.router

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.Router2

class RouteContext constructor(context: Context) : ContextWrapper(context) {
    val router: Router2 = Router2.getInstance()

    fun navigate(path: String, block: (Postcard) -> Unit): Any? {
        val postcard: Postcard = router.buildPostcard(path)
        block(postcard)
        return postcard.navigation(baseContext)
    }
}
