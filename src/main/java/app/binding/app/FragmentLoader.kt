/*
 * Resolves a route string to a fragment: the route is parsed and navigated, and a ResultCallback
 * writes the navigation result into a ref that is then cast to Fragment.
 */
package app.binding.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import app.crypto.text.codec.util.TextDecoder
import app.nav.route.RouteBuilder
import kotlin.jvm.internal.Ref

object FragmentLoader {

    fun loadFragment(context: Context, route: String): Fragment? {
        return try {
            val resultRef = Ref.ObjectRef<Any?>()
            RouteBuilder.parse(route).navigate(context, ResultCallback(resultRef))
            resultRef.element as Fragment?
        } catch (e: Exception) {
            // Any exception, a failed cast included, is logged and gives null.
            DebugLog.logE(TextDecoder.decode(byteArrayOf(), 25) + e.message)
            null
        }
    }

    @JvmStatic
    fun getApplication(): Application = AppHolder.application
}
