package com.ralsaria.databinding

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.push.widget.WidgetRemoteViews
import com.dye.WidgetUpdateProvider

/**
 * The home-screen widget's list (named by WidgetRemoteViews and the manifest): one row a synced
 * item, or one row that says the list is not there yet (type 1) or is empty (type 2).
 */
class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = ListFactory()

    class ListFactory : RemoteViewsFactory {
        override fun onCreate() {}
        override fun onDataSetChanged() {}
        override fun onDestroy() {}

        override fun getCount(): Int = maxOf(1, WidgetUpdateProvider.getItems()?.size ?: 0)

        override fun getViewAt(position: Int): RemoteViews {
            val items = WidgetUpdateProvider.getItems()
            val views = WidgetRemoteViews()
            views.update(position, items?.getOrNull(position), if (items == null) 1 else 2)
            return views
        }

        override fun getLoadingView(): RemoteViews? = null
        override fun getViewTypeCount(): Int = 1
        override fun getItemId(position: Int): Long = position.toLong()
        override fun hasStableIds(): Boolean = false
    }
}
