package com.dye

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.analytics.model.EventPayload
import app.push.scheduler.RefreshScheduler
import app.util.text.codec.bytes.BytesDecoder
import app.widget.manager.AppWidgetUpdater

/**
 * The home-screen widget's provider (named by WidgetRemoteViews, AppWidgetUpdater and the manifest):
 * it keeps what the widget shows (the text typed into its search box, the synced list, whose first
 * title is the search hint) and fills the widget through AppWidgetUpdater on an update or on its
 * refresh broadcast; the refresh workers run while a widget is placed.
 */
class WidgetUpdateProvider : AppWidgetProvider() {

    class Session(var title: String = "", var subtitle: String = "")

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        AppWidgetUpdater.refreshWidgets()
        RefreshScheduler.INSTANCE.startWorkers()
    }

    override fun onDisabled(context: Context) {
        RefreshScheduler.INSTANCE.cancelAll()
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (BytesDecoder.decode(byteArrayOf(), 201) == intent.action) {
            AppWidgetUpdater.refreshWidgets()
            AppWidgetUpdater.notifyDataChanged()
        }
    }

    companion object {
        private val session = Session()
        @Volatile
        private var items: List<EventPayload>? = null

        @JvmStatic
        fun getSessionRef(): Session = session

        /** The text typed into the widget's search box. */
        @JvmStatic
        fun saveText(text: String) {
            session.title = text
        }

        @JvmStatic
        fun setContent(text: String) {
            session.title = text
        }

        @JvmStatic
        fun syncList(list: List<EventPayload>?) {
            items = list
            session.subtitle = list?.firstOrNull()?.title ?: ""
        }

        /** The synced list; null until a sync has run. */
        @JvmStatic
        fun getItems(): List<EventPayload>? = items
    }
}
