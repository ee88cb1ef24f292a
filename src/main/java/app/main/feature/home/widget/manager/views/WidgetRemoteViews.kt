/*
 * Builds the home-screen widget's view tree from layout `hkp` and fills it when `updateViews` is
 * called. It sets three date and time texts, a session label and three tap actions, and binds the
 * `qqa` collection to `WidgetService` with a shared click template. Session data comes from
 * `WidgetUpdateProvider.getSessionRef()`. `AppWidgetUpdater.refreshWidgets` creates a new instance
 * for each widget and calls `updateViews` before pushing it, because an unfilled instance shows
 * only the bare layout.
 */
package app.main.feature.home.widget.manager.views

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.coroutine.AppHolder
import app.solvevik.init.SolveVikInitializer
import app.util.text.codec.bytes.BytesDecoder
import app.support.text.codec.runtime.TextDecoder as PageTextDecoder
import com.app.InputActivity
import com.quarevel.webview.WebViewActivity
import com.codec.strings.StringDecoder
import com.q.bdo.StringDecoder as PageStringDecoder
import com.quararo.ContainerActivity
import com.dye.WidgetUpdateProvider
import com.ralsaria.databinding.WidgetService
import com.ralsaria.android.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WidgetRemoteViews : RemoteViews(AppHolder.context.packageName, R.layout.hkp){

    fun updateViews(){
        bindDate()
        bindActions()
        setupRemoteAdapter()
    }
    private fun setupRemoteAdapter() {
        val app = AppHolder
        val svcIntent = Intent(app.context, WidgetService::class.java).apply {
            // Embed the intent's own URI as its data
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        setRemoteAdapter(R.id.qqa, svcIntent)

        // Each row of the `qqa` collection merges its own fill-in intent into this template, so
        // the template holds only the target activity and the collection id.
        val templateIntent = Intent(app.context, ContainerActivity::class.java).apply {
            putExtra(BytesDecoder.decode(
                byteArrayOf(),136),
                R.id.qqa)
        }
        val pendingTemplate = PendingIntent.getActivity(
            app.context,
            3,
            templateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setPendingIntentTemplate(R.id.qqa, pendingTemplate)
    }

    private fun bindDate() {
        val now = Calendar.getInstance()
        // `DAY_OF_WEEK` runs from 1 (Sunday) to 7, while `dayNames` starts at Sunday with index 0.
        // For example, Monday is 2, which maps to `dayNames[1]`.
        val dayIndex = now.get(Calendar.DAY_OF_WEEK)
        val datePart = SimpleDateFormat(BytesDecoder.decode(
            byteArrayOf(),46),
            Locale.getDefault())
        val timePart = SimpleDateFormat(StringDecoder.decode(
            byteArrayOf(),200),
            Locale.getDefault())

        setTextViewText(R.id.t8k, datePart.format(now.time))
        setTextViewText(R.id.oc6, dayNames[dayIndex - 1])
        setTextViewText(R.id.ora, timePart.format(now.time))
    }

    private fun bindActions() {
        val session = WidgetUpdateProvider.getSessionRef()

        setTextViewText(
            R.id.soy,
            if (session.title.isNotEmpty()) session.title else BytesDecoder.decode(
            byteArrayOf(),61) + session.subtitle
        )

        val app = AppHolder

        val ctx = app.context
        val addEventIntent = Intent(app.context, InputActivity::class.java).apply {
            putExtra(StringDecoder.decode(
                byteArrayOf(),159),
                session.title)
        }
        // Tapping the label opens `InputActivity` and passes the current title, even when that
        // title is empty.
        setOnClickPendingIntent(
            R.id.soy,
            PendingIntent.getActivity(ctx, 0, addEventIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // With a title, the main tap opens the web view with that title and its resolved config.
        // Without one, it opens `ContainerActivity` with the subtitle.
        val launchIntent = when {
            session.title.isNotEmpty() -> {
                Intent(app.context, WebViewActivity::class.java).apply {
                    putExtra(PageTextDecoder.decode(
                        byteArrayOf(),156), session.title)
                    putExtra(PageTextDecoder.decode(
                        byteArrayOf(),74), SolveVikInitializer.resolveConfig(session.title))
                    putExtra(PageStringDecoder.decode(
                        byteArrayOf(),6), 2)
                }
            }
            else -> {
                Intent(app.context, ContainerActivity::class.java).apply {
                    putExtra(ContainerActivity.EXTRA_KEY,
                        session.subtitle)
                }
            }
        }
        setOnClickPendingIntent(
            R.id.ui1,
            PendingIntent.getActivity(app.context, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // Tapping `xp5` sends this action as a broadcast to the provider itself rather than
        // opening an activity.
        val refreshIntent = Intent(app.context, WidgetUpdateProvider::class.java).apply {
            action = BytesDecoder.decode(
                byteArrayOf(),201)
        }
        setOnClickPendingIntent(
            R.id.xp5,
            PendingIntent.getBroadcast(ctx, 2, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    companion object {
        @JvmField
        val encodedTag = BytesDecoder.decode(byteArrayOf(),17)
        /**
         * `weekdays` has eight entries with an empty one at index 0, which `drop(1)` removes. The
         * names are fixed once, in the default locale at class load, while the date formats read
         * the locale again on every bind.
         */
        val dayNames: List<String> = DateFormatSymbols.getInstance().weekdays.drop(1)
    }
}
