/*
 * Shows a full-screen alert for one alarm record taken from a timed cache: it shows the record's
 * time, highlights its name in the title, stamps it as shown in the database and drops the head of
 * the broadcast queue. Sound and vibration start in onResume and stop in onPause, so they run only
 * while the activity is in the foreground. The back key is consumed, so the footer's exit listener
 * is the way out.
 */
package com.brirarex.ui

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import app.cache.timed.TimedCache
import app.alarm.db.AlarmDatabaseHolder
import app.alarm.AlarmClock
import app.alarm.player.BroadcastQueue
import app.alarm.player.RawAudioPlayer
import app.alarm.player.ReminderType
import app.alarm.player.VibrationHelper
import app.binding.constraint.NoticeBinding
import alarm.add.ui.ExitClickListener
import app.alarm.util.res.getColor2
import app.alarm.util.res.getString2
import app.text.strings.codec.impl.TextDecoder
import com.ralsaria.android.R
import com.text.codec.StringDecoder

/**
 * 顯示訊息通報的UI
 */
class NoticeActivity: androidx.appcompat.app.AppCompatActivity() {
    companion object {

        const val defaultFlag = 0

        init {
            TextDecoder.decode(byteArrayOf(), 139)
        }

    }

    lateinit var binding: NoticeBinding
    /**
     * Holds the record loaded in onCreate and is null before that.
     */
    var currentRecord: AlarmClock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.s3x)

        // Transparent status bar plus the stable and fullscreen layout flags let the content draw
        // under the status bar.
        with(this.window) {
            statusBarColor = android.graphics.Color.TRANSPARENT
            decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // 支援顯示瀏海時的窗體
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up, short-edges cutout mode lets the window extend into a display
                // cutout, and the attributes are assigned back so the window applies the change.
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        // A missing entry or one that is not an AlarmClock makes this cast throw.
        val record = TimedCache.instance
            .take(com.strings.codec.StringDecoder.decode(byteArrayOf(), 92)) as AlarmClock
        currentRecord = record

        binding.subtitleText.text = String.format(
            StringDecoder.decode(byteArrayOf(), 132), record.hour, record.minute)


        val txtAll = record.name + " " + getString2(R.string.notice_title_suffix)
        val text = record.name
        val color = getColor2(R.color.notice_highlight)

        // 將名稱部分以指定顏色標示
        val words = arrayOf<String?>(text)
        val spannable = SpannableString(txtAll)
        // A color of 0 skips highlighting entirely.
        if (color != 0) {
            for (word in words) {
                if (word != null) {
                    // The title starts with the name, so the first match is normally at 0: a name
                    // "Wake" gets the span 0 to 4.
                    val start = txtAll.indexOf(word)
                    if (start < 0) {
                        break
                    }
                    spannable.setSpan(ForegroundColorSpan(color), start, start + word.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        binding.titleText.text = spannable


        binding.footerText.setOnClickListener(ExitClickListener(this@NoticeActivity))

        // 記錄為已發送
        currentRecord!!.also {
            // The current time is formatted through ReminderType and persisted with the DAO
            // update.
            it.lastShown = ReminderType.instance.format(java.util.Calendar.getInstance())
            AlarmDatabaseHolder.holderInstance.alarmDao.update(it)
        }

        // Pop sending
        with (BroadcastQueue.instance) {
            // Removes one entry, the head, for this alert.
            if (BroadcastQueue.queue.isNotEmpty()) {
                BroadcastQueue.queue.poll()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent): Boolean {
        // Returning true consumes Back, so the alert cannot be dismissed that way.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_DOWN) {
            // capture onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        RawAudioPlayer.instance.stopAndReset()
        VibrationHelper.instance.cancelVibration()
    }

    override fun onResume() {
        super.onResume()
        with(RawAudioPlayer.instance) {
            // The player is only restarted when idle, so a resume during playback does not restart
            // the sound; the `!!` throws if no reminder setting is present.
            if (!isPlaying2) {
                stopAndReset()
                play(ReminderType.instance.currentSetting().value!!)
                BroadcastQueue.isSending.set(true)
                VibrationHelper.instance.also {
                    val pattern = VibrationHelper.vibratePattern
                    if (it.vibrator.hasVibrator()) {
                        it.cancelVibration()
                        // A repeat index of 0 loops the pattern until cancelVibration runs in
                        // onPause.
                        it.vibrator.vibrate(pattern, 0)
                        VibrationHelper.isVibrating = true
                    }
                }
            }
        }

    }




}
