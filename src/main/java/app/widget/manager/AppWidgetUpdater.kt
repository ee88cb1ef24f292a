/*
 * Pushes work to the placed instances of the `WidgetUpdateProvider` widget: it reloads the `qqa`
 * collection's data, rebuilds full views through `WidgetRemoteViews`, asks the launcher to pin a
 * new widget, and reports whether any widget is placed. Every public method returns false on API
 * levels below 26 before doing anything else. The two update methods catch any exception, print it
 * and return false. Each method looks up the widget manager and component on its own, so the
 * methods can be called in any order.
 */
package app.widget.manager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.coroutine.AppHolder
import app.log.output.log
import app.session.SessionTokenStore
import app.main.feature.home.widget.manager.views.WidgetRemoteViews
import app.util.text.codec.bytes.BytesDecoder
import com.codec.strings.StringDecoder
import com.dye.WidgetUpdateProvider
import com.ralsaria.android.R

object AppWidgetUpdater {
    @JvmField
    val encodedName = BytesDecoder.decode(byteArrayOf(), 66)

    /**
     * `getSystemService` with a class argument needs API 23. The callers' API 26 checks cover
     * this.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager =
        context.getSystemService(AppWidgetManager::class.java)

    /**
     * A null or empty id array and a failed lookup both count as having no widgets.
     */
    private fun hasWidgetInstances(
        manager: AppWidgetManager,
        component: ComponentName
    ): Boolean {
        return try {
            val ids = manager.getAppWidgetIds(component)
            ids != null && ids.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun notifyDataChanged(): Boolean {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) return false
        return try {
            val app = AppHolder
            val manager = getAppWidgetManager(app.context)
            val component = ComponentName(app.context, WidgetUpdateProvider::class.java)
            val ids = manager.getAppWidgetIds(component)
            // For each placed widget, this asks the host to reload only the `qqa` collection's
            // data without rebuilding the rest of the views. A null id array skips the loop and
            // still returns true.
            ids?.forEach { id ->
                manager.notifyAppWidgetViewDataChanged(id, R.id.qqa)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun refreshWidgets(): Boolean {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) return false
        return try {
            val app = AppHolder
            val manager = getAppWidgetManager(app.context)
            val component = ComponentName(app.context, WidgetUpdateProvider::class.java)
            val ids = manager.getAppWidgetIds(component)
            ids?.forEach { id ->
                val views = WidgetRemoteViews()
                views.updateViews()
                manager.updateAppWidget(id,views)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun requestPinWidget(context: Context): Boolean {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) return false
        val manager = getAppWidgetManager(context)
        val component = ComponentName(context, WidgetUpdateProvider::class.java)

        // The callback broadcast is an empty, immutable intent, and `FLAG_CANCEL_CURRENT` drops
        // any earlier pending intent that matches it. When the launcher cannot pin widgets, no
        // callback is built, the attempt is logged and the method returns false.
        val callbackPendingIntent = if (manager.isRequestPinAppWidgetSupported) {
            val callbackIntent = Intent()
            PendingIntent.getBroadcast(
                context,
                0,
                callbackIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else null

        if (callbackPendingIntent == null) {
            SessionTokenStore.DEFAULT.log(StringDecoder.decode(byteArrayOf(), 63),
                StringDecoder.decode(byteArrayOf(), 166)
            )
            return false
        }

        // The result only says whether the launcher accepted the request. The user may still
        // decline it.
        val requested = manager.requestPinAppWidget(component, null, callbackPendingIntent)
        SessionTokenStore.DEFAULT.log(BytesDecoder.decode(byteArrayOf(), 27),
            BytesDecoder.decode(byteArrayOf(), 93) + requested
        )
        return requested
    }

    fun hasWidgets(context: Context): Boolean {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) return false
        val manager = getAppWidgetManager(context)
        val component = ComponentName(context, WidgetUpdateProvider::class.java)
        return hasWidgetInstances(manager, component)
    }
}
