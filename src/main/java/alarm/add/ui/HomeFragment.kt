/*
 * Hosts the alarm list screen and connects it to two broadcast receivers held by the
 * RepeatViewModel. afterViewSetup registers both receivers and gives each a callback. The settings
 * callback receives a Calendar, picks the matching alarms from the adapter's current items, adds
 * them to BroadcastQueue and calls sendAction. The repository callback peeks at the queue head,
 * caches it in TimedCache and opens NoticeActivity. onDestroy unregisters both receivers, and
 * initView attaches the shared adapter and click listeners to the list binding.
 */
package alarm.add.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.AlarmClock
import app.alarm.db.AlarmDatabaseHolder
import app.alarm.listener.CalendarScheduler
import app.alarm.listener.ContextHandler
import app.alarm.player.BroadcastQueue
import app.alarm.player.ReminderType
import app.binding.app.AppHolder
import app.binding.constraint.AdContainerHolder as ListBinding
import app.cache.timed.TimedCache
import app.schedule.adapter.ScheduleItemAdapter
import app.schedule.viewmodel.RepeatDaysObserver
import app.schedule.viewmodel.RepeatViewModel
import app.ui.base.BaseBindingFragment
import app.util.codec.text.core.TextDecoder
import app.util4.Logger
import app.viewmodel.BaseViewModel
import com.brirarex.ui.NoticeActivity
import com.didi.drouter.annotation.Router
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import java.util.Calendar

@Router(path = "/bigFont_alarm_clock/tab/home")
class HomeFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.cza) {
    /**
     * The adapter is built on first access through the adapter getter. The RecyclerView and the
     * schedule callback's filter therefore read the same item list.
     */
    private val adapterLazy = lazy { ScheduleItemAdapter() }
    override fun afterViewSetup() {
        (viewModel as RepeatViewModel).let {
            (binding as ListBinding).root.context.registerReceiver(it.repository, IntentFilter(app.util.text.TextDecoder.decode(byteArrayOf(), 149)))
        }
        (viewModel as RepeatViewModel).let {
            // Does nothing when the context is null or the queue is empty. It also does nothing
            // while BroadcastQueue reports a send in progress.
            it.repository.callback = object : ContextHandler {
                override fun handle(it: Context?) {
                    it?.let {
                        var clock: AlarmClock? = null
                        if (!BroadcastQueue.isSending.get() && BroadcastQueue.queue.isNotEmpty()) {
                            // peek leaves the clock at the head of the queue, so this callback
                            // does not consume it.
                            clock = BroadcastQueue.queue.peek()
                        }
                        clock?.let {v->
                            TimedCache.instance.put(StringDecoder.decode(byteArrayOf(), 92), v)
                            startActivity(Intent(it, NoticeActivity::class.java))
                        }
                    }
                }
            }
        }
        (binding as ListBinding).root.context.registerReceiver((viewModel as RepeatViewModel).settings, IntentFilter(app.util.text.TextDecoder.decode(byteArrayOf(), 73)))
        (viewModel as RepeatViewModel).let {
            // A weekday matches when its Calendar number appears as a character in repeatMode. For
            // example, Monday is 2, which matches repeatMode "246".
            it.settings.callback = object : CalendarScheduler {
                override fun schedule(context: Context?, current: Calendar) {
                    // Enabled alarms for today's weekday at the current hour and minute that were not shown for this time yet
                    var listOfToday = adapter.currentItems.filter { v ->
                        v.enabled == 1 && v.repeatMode.indexOf(current.get(Calendar.DAY_OF_WEEK).toString()) != -1 && current.get(Calendar.HOUR_OF_DAY) == v.hour && current.get(
                            Calendar.MINUTE
                        ) == v.minute && ReminderType.instance.tagFor(current) != v.lastShown
                    }
                    // distinctBy keeps the first of each duplicate. Two "Work" alarms at 7:30 with
                    // the same tempNote are queued once.
                    listOfToday = listOfToday.distinctBy { listOf(it.name, it.hour, it.minute,it.tempNote) }

                    // listOfToday is a non-null List, so this only checks whether it is empty.
                    if(!listOfToday.isNullOrEmpty()){
                        BroadcastQueue.queue.addAll(listOfToday)
                    }
                    // Runs on every schedule call, even when no new alarm was added to the queue.
                    BroadcastQueue.sendAction()
                }
            }
        }

        (viewModel as RepeatViewModel).let {
            // Both observers are bound to viewLifecycleOwner, so their updates stop once the
            // fragment's view is destroyed.
            AlarmDatabaseHolder.instance.allAlarms.observe(viewLifecycleOwner, RepeatDaysObserver(it))
        }
        (viewModel as RepeatViewModel).items.observe(viewLifecycleOwner, ListChangeObserver(this))


    }

    /**
     * internal exposes the adapter to listener classes in this module.
     */
    internal val adapter:ScheduleItemAdapter
        get() {
            return adapterLazy.value
        }

    override fun onDestroy() {
        super.onDestroy()
        // If the fragment has no context at this point, neither receiver is unregistered.
        context?.let {
            (viewModel as RepeatViewModel).let {v ->
                it.unregisterReceiver(v.repository)
            }
            (viewModel as RepeatViewModel).let {v ->
                it.unregisterReceiver(v.settings)
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Runs only when the host is an Activity and sets the status and navigation bars to
            // the light appearance.
            val compat = WindowInsetsControllerCompat(context.window, context.window.decorView)
            compat.isAppearanceLightStatusBars = true
            compat.isAppearanceLightNavigationBars = true
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The view model is scoped to this fragment. Every later cast to RepeatViewModel depends
        // on this provider returning that class.
        return ViewModelProvider(this).get(RepeatViewModel::class.java)
    }


    override fun initView() {

        (binding as ListBinding).apply {
            list.layoutManager = LinearLayoutManager(context).apply {
                this.orientation = RecyclerView.VERTICAL
            }
            adapter.setItemClickListener(TimerItemClickListener(this@HomeFragment))
            // setHasStableIds throws once the adapter has observers, so this call must come before
            // the adapter is attached to the list.
            adapter.setHasStableIds(false)
            list.adapter = adapter
            headerText.setOnClickListener(OpenPageClickListener(this@HomeFragment))
            // If setting the footer listener throws, a toast shows string R.string.via and the
            // screen keeps running.
            try {
                footerText.setOnClickListener(DialogOpenClickListener(this@HomeFragment))
            } catch (e: Exception) {
                Logger.toast(AppHolder.application.resources.getString(R.string.via))
            }


        }
    }
}
