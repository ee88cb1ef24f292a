/*
 * Seek bar listener that turns the volume slider of an ItemBaseBinding into the system music
 * volume and publishes it to a view model. Each progress change is first clamped to VolumeHelper's
 * step. It then sets the stream volume, playing a sound, and posts the value.
 */
package app.core.alarm.ui.dialog;

import android.media.AudioManager;
import android.widget.SeekBar;

import app.alarm.player.VolumeHelper;
import app.binding.constraint.ItemBaseBinding;
import alarm.add.ui.SleepTimerDialog;

public final class PageListBinding implements SeekBar.OnSeekBarChangeListener {

    public final ItemBaseBinding binding;
    public final SleepTimerDialog viewModel;

    public PageListBinding(ItemBaseBinding binding, SleepTimerDialog viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Keep the slider at or above the lowest allowed volume.
        if (i < VolumeHelper.getVolumeStep() && seekBar != null) {
            seekBar.setProgress(VolumeHelper.getVolumeStep());
        }
        // Reads the bound slider rather than the callback argument, so the clamped value is used.
        // For example, with a step of 2, a drag to 0 is reset and 2 is applied.
        int progress = binding.volumeSeekBar.getProgress();
        ((AudioManager) VolumeHelper.maxVolumeLazy.getValue())
                .setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
        this.viewModel.getViewModel().volumeLiveData.postValue(binding.volumeSeekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
