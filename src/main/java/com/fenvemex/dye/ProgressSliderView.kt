/*
 * A slider panel that starts at the system brightness as a percentage and previews the chosen
 * value by scaling its own percent label. Confirm passes the current percentage to the callback,
 * and cancel passes -1. The seek bar position is always the percentage minus PROGRESS_OFFSET.
 */
package com.fenvemex.dye

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.ui.binding6.ProgressSliderBinding
import app.util3.SettingsHelper
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlin.math.roundToInt

class ProgressSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<ProgressSliderBinding>(
        LayoutInflater.from(context),
        R.layout.fay,
        this,
        true
    )

    /**
     * Starts as a no-op, so clicks made before setCallback have no effect.
     */
    private var callback: (Int) -> Unit = { }
    /**
     * The reading is multiplied by 100 and rounded, so 0.734 becomes 73 and the bar starts at 23.
     */
    private var progress = SettingsHelper.getSystemBrightness(context).let { (it * 100).roundToInt() }

    init {
        // The seek bar starts at 0 while the value starts at PROGRESS_OFFSET.
        binding.seekBar.progress = progress - PROGRESS_OFFSET
        binding.percentText.text = StringDecoder.decode(byteArrayOf(), 9) + progress + "%"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, newProgress: Int, fromUser: Boolean) {
                // Only user drags change the value, so programmatic bar changes leave the value
                // and the label alone.
                if (fromUser) {
                    // Bar position 23 gives 73, which scales the label text by 0.73.
                    progress = newProgress + PROGRESS_OFFSET
                    binding.percentText.text = StringDecoder.decode(byteArrayOf(), 46) + progress + "%"
                    SettingsHelper.applyTextScale(binding.percentText, progress / 100f)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.confirmButton.setOnClickListener {
            // If the user never dragged, this is still the starting brightness percentage.
            callback(progress)
        }
        binding.cancelButton.setOnClickListener {
            // -1 cannot come from a non-negative bar position plus the offset, so the receiver can
            // read it as a cancel.
            callback(-1)
        }
    }

    fun onInflate() {
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    companion object {
        private const val PROGRESS_OFFSET = 50
    }
}
