/*
 * A dialog fragment that previews a sound and links a volume seek bar and three click targets to
 * separate listener and observer classes. onPause stops the shared player if isPlaying2 is true.
 * onResume restarts playback of the view model's current SoundResource when nothing is playing and
 * titleLiveData holds a value. Volume and title changes arrive through LiveData observers
 * registered in initView.
 */
package alarm.add.ui

import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseDialogFragment
import app.alarm.SoundResource
import app.alarm.player.RawAudioPlayer
import app.alarm.player.ReminderType
import app.alarm.player.VolumeHelper
import app.core.alarm.ui.dialog.PageListBinding
import app.binding.constraint.ItemBaseBinding
import app.schedule.viewmodel.DialogViewModel
import com.ralsaria.android.R

class SleepTimerDialog : BaseDialogFragment<ItemBaseBinding>(R.layout.drh) {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    val viewModel: DialogViewModel by lazy { ViewModelProvider(this).get(DialogViewModel::class.java) }

    override fun onPause() {
        super.onPause()
        val player = RawAudioPlayer.instance
        if (player.isPlaying2) {
            player.stopAndReset()
        }
    }

    override fun onResume() {
        super.onResume()
        // 如果音频没有播放且存在铃声，则重新开始播放
        val player = RawAudioPlayer.instance
        if (!player.isPlaying2 && viewModel.titleLiveData.value != null) {
            // The player is reset before play so that it starts from a cleared state; rawResId
            // must be non-null, or the !! throws.
            player.stopAndReset()
            // titleLiveData is expected to hold a SoundResource; any other type makes this cast
            // throw ClassCastException.
            val soundResource = viewModel.titleLiveData.value as SoundResource
            player.play(soundResource.rawResId!!)
        }
    }

    override fun initView() {
        binding.volumeSeekBar.setOnSeekBarChangeListener(PageListBinding(binding, this))

        // 设置进度条最大值和当前值
        binding.volumeSeekBar.max = VolumeHelper.getMaxVolume()
        // This is set after max, because a SeekBar clamps progress to the current max, which is
        // 100 by default.
        binding.volumeSeekBar.progress = ReminderType.instance.currentVolume()
        binding.subtitleText.setOnClickListener(SelectorShowClickListener(this))
        binding.titleText.setOnClickListener(SaveSettingsClickListener(this))
        binding.imageView.setOnClickListener(CancelClickListener(this))

        viewModel.volumeLiveData.observe(this, ProgressObserver(this))
        viewModel.titleLiveData.observe(this, TextChangeObserver(this))
    }

    companion object {
        /**
         * The result code that CancelClickListener passes to setResultCode.
         */
        const val RESULT_NONE: Int = 0
    }
}
