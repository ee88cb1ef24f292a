package app.solvevik.init

import android.net.Uri
import app.coroutine.AppHolder
import com.ralsaria.android.R

/**
 * The content service's entry as the search input and the widget use it (written from their calls):
 * [resolveConfig] gives the address of the search page for a typed text (the setting `search_url`,
 * this machine), or null when there is no text to search.
 */
object SolveVikInitializer {
    fun resolveConfig(text: String?): String? {
        if (text.isNullOrBlank()) return null
        return AppHolder.context.getString(R.string.search_url, Uri.encode(text.trim()))
    }
}
