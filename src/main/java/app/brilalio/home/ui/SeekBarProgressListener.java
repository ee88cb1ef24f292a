package app.brilalio.home.ui;

import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingFragment fragment;

    public SeekBarProgressListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingFragment.bindingOf(fragment).progressText.setText(progress + "%");
        SettingFragment.getSettingViewModel(fragment).getProgressState().setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
