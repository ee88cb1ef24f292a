/*
 * Route service that creates and registers one TimerReceiver on the first init with a non-null
 * context, and hands downloads by URL to DownloadHelper, either fire-and-forget or as a Single
 * result.
 */
package app.download.manager

import android.content.Context
import app.container.RouteService
import io.reactivex.rxjava3.core.Single

class CacheInitializer : RouteService {

    private var store: TimerReceiver? = null

    override fun init(context: Context?) {
        if (context == null) return
        if (store == null) {
            store = TimerReceiver(context)
            store?.register()
        }
    }

    override fun navigate(url: String) {
        DownloadHelper.downloadFile(url)
    }

    override fun requestResult(url: String): Single<RouteService.Result2> {
        return DownloadHelper.downloadSingle(url)
    }
}
