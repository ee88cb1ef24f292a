/*
 * Mirrors a SeekBar's progress as percent text (40 becomes "40%") and stores it through
 * setLightLevel. fromUser is ignored, so programmatic changes propagate too.
 */
package app.brilalio.home.ui;

import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingFragment fragment;

    public SeekBarProgressListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.getBinding().lightPercentText.setText(progress + "%");
        fragment.getViewModel().getBinding().setLightLevel(progress);
    }

    /**
     * Touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
