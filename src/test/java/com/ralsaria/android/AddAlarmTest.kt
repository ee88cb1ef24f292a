package com.ralsaria.android

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import alarm.add.ui.AddAlarmFragment
import app.alarm.player.ReminderType
import app.binding.app.AppHolder
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * Job 24, the alarm's add screen (/bigFont_alarm_clock/add/alarm): the ring sound, the time from the
 * picker's wheels and the weekdays from the tag list. Storing meets the hidden-string wall: the time
 * is read back through a hidden date pattern (README, jobs).
 */
@RunWith(RobolectricTestRunner::class)
class AddAlarmTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): AddAlarmFragment {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = AddAlarmFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        fragment.binding.root.measure(1080, 1920)
        fragment.binding.root.layout(0, 0, 1080, 1920)
        return fragment
    }

    private fun wheels(group: ViewGroup): List<WheelView> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is WheelView -> listOf(child)
            is ViewGroup -> wheels(child)
            else -> emptyList()
        }
    }

    private fun turnOneRow(wheel: View) {
        val t = SystemClock.uptimeMillis()
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 200f, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0f, 200f - wheel.height / 5f, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 200f - wheel.height / 5f, 0))
    }

    @Test
    fun theScreenTakesTheSoundTheTimeAndTheDays() {
        val fragment = open()
        val model = fragment.viewModel
        assertEquals(ReminderType.options.first().name, fragment.binding.titleText.text.toString())

        // hour and minute wheels; turning the hour wheel one row sets the start an hour later
        val hourAndMinute = wheels(fragment.binding.rootFrame)
        assertEquals(2, hourAndMinute.size)
        turnOneRow(hourAndMinute[0])
        idle()
        val start = Calendar.getInstance().apply { time = model.startTime.value!! }
        assertEquals(10, start.get(Calendar.HOUR_OF_DAY))

        // one tag a weekday, all chosen; a tap on a tag takes its day out of the labels
        val list = fragment.binding.recyclerView
        assertEquals(7, list.adapter!!.itemCount)
        val allDays = model.selectedLabels.value
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(false, fragment.adapter.getItems()[0].visible)
        assertEquals(fragment.binding.footerText.text.toString(), model.selectedLabels.value)
        assertEquals(true, allDays!!.length > model.selectedLabels.value!!.length)
    }

    @Test
    fun withNoDayChosenTheAlarmIsNotSaved() {
        val fragment = open()
        fragment.adapter.getItems().forEach { it.visible = false }
        fragment.viewModel.joinSelectedLabels(fragment.adapter.getItems())
        idle()
        fragment.binding.subtitleText.performClick()
        idle()
        assertEquals(fragment.getString(R.string.bku), ShadowToast.getTextOfLatestToast())
        assertEquals(false, fragment.requireActivity().isFinishing)
    }
}
