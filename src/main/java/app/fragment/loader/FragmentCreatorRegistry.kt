/*
 * Holds one settable factory that FragmentLoader2 calls with an integer selector and a
 * CreateRequest to get a Fragment.
 */
package app.fragment.loader

import ads.config.AdConfig2
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

object FragmentCreatorRegistry {
    class CreateRequest(
        val route: AdConfig2,
        val useCache: Boolean,
        val keepAlive: Boolean = false
    ) {
        var consumed: Boolean = false
    }

    var factory: BiFunction<Int, CreateRequest, Fragment>? = null
}
