package app.solvevik.init

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.coroutine.AppHolder
import com.bytedance.sdk.dp.SolveVikConfig
import com.ralsaria.android.R

/**
 * The content service's entry as the search input and the widget use it (written from their calls):
 * [resolveConfig] gives the address of the search page for a typed text (the setting `search_url`,
 * this machine), or null when there is no text to search.
 */
object SolveVikInitializer {
    /** Whether the content SDK is started; the content page (AdFragment) shows once it is. */
    val initStatus = MutableLiveData(false)

    /** Starts the content SDK (a stand-in, stubs/): it starts once its settings carry an app id. */
    fun initSdk(context: Context, config: SolveVikConfig) {
        if (!config.appId.isNullOrEmpty()) initStatus.value = true
    }

    fun resolveConfig(text: String?): String? {
        if (text.isNullOrBlank()) return null
        return AppHolder.context.getString(R.string.search_url, Uri.encode(text.trim()))
    }
}
