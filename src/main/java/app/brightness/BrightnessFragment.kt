/*
 * Shows a list of brightness levels and an optional seek bar, and writes the chosen level to the
 * system brightness through SettingsHelper. A tap on a list item or a positive seek-bar value is
 * stored in brightness, then applyBrightness checks write-settings permission. If permission is
 * missing, the settings screen opens, and onSettingsResult applies the stored value once the user
 * returns. An override panel is shown when SettingsHelper.isBrightnessOverridden is set, and
 * dismissing it clears that flag.
 */
package app.brightness

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.binding.viewmodel.BaseBindingFragment
import app.core.ui.settings.live.BrightnessViewModel
import app.core.ui.settings.live.FontScaleViewModelFactory
import app.prefs3.EventReporter
import app.shared.strings.codec.impl.TextDecoder
import app.ui.adapter2.ProgressAdapter
import app.ui.binding6.FontScaleBinding
import app.util3.SettingsHelper
import com.q.codec.StringDecoder
import com.ralsaria.android.R
import kotlin.math.roundToInt

class BrightnessFragment : BaseBindingFragment<FontScaleBinding, BrightnessViewModel>() {

    private val adapter by lazy { ProgressAdapter() }
    /**
     * The first entry is the system brightness read on first access, followed by fixed levels from
     * 1.6 down to 1.0; all six slots are filled, so requireNoNulls passes.
     */
    private val levels by lazy {
        arrayListOf(
            *arrayOfNulls<Float>(6).apply {
                this[0] = SettingsHelper.getSystemBrightness(requireContext())
                this[1] = 1.6f
                this[2] = 1.4f
                this[3] = 1.3f
                this[4] = 1.2f
                this[5] = 1.0f
            }.requireNoNulls()
        )
    }
    /**
     * Holds the last chosen level, because onSettingsResult applies it again after the settings
     * screen closes.
     */
    private var brightness = 1f
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which AndroidX requires.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onSettingsResult(it)
    }

    override fun getLayoutId2(): Int {
        return R.layout.eyv
    }

    override fun bindEvents() {
        binding.run {
            titleBar.apply {
                setTitle(TextDecoder.decode(byteArrayOf(), 43), R.color.n_2)
                setBackColor()
                showRightIcon()
                setTitleLeftMargin(13)
                hideLeftIcon(false)
                setTitleSize(18f)
                setContainerColor(R.color.tg5)
                // The first handler closes the activity and the second reveals the seek bar.
                setClickListeners(
                    { requireActivity().finish() },
                    { showSeekBar(true) })
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // This first read of levels triggers its lazy initialization, so requireContext runs
            // while the fragment is attached.
            adapter.setList(levels)

            bindListeners()
        }
    }

    private fun showSeekBar(show: Boolean) {
        binding.seekBarView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun bindListeners() {
        binding.run {
            adapter.setOnItemClickListener { adapter, view, position ->
                onItemSelected(adapter, view, position)
            }
            overridePanel.setDismissCallback() {
                SettingsHelper.isBrightnessOverridden = false
                showPanel(false)
            }
            seekBarView.setCallback { seek ->
                showSeekBar(false)
                // A value of 0 or less only hides the bar; for example, 75 becomes a brightness of
                // 0.75.
                if (seek > 0) {
                    setBrightness((seek / 100f))
                    applyBrightness()
                    EventReporter.sendSingleParamEventAa(StringDecoder.decode(byteArrayOf(), 227))
                }
            }
            // The panel's starting visibility follows the stored override flag.
            showPanel(SettingsHelper.isBrightnessOverridden)
        }
    }

    override fun initData() {
        EventReporter.sendSimpleEventO()
    }

    private fun onItemSelected(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        // The cast holds because the adapter's data is the levels list of Floats.
        brightness = adapter.data[position] as Float
        applyBrightness()
    }

    /**
     * Without permission nothing is written here and the event is not sent. With permission, a
     * level of 1.3 is reported as "130%".
     */
    private fun applyBrightness() {
        if (!SettingsHelper.canWriteSettings(requireContext())) {
            settingsLauncher.launch(SettingsHelper.createWriteSettingsIntent(requireContext()))
        } else {
            SettingsHelper.setSystemBrightness(requireContext(), brightness)
            EventReporter.sendSingleParamEventAa("${(brightness * 100).roundToInt()}%")
        }
    }

    /**
     * The result code is ignored and permission is checked again, so a denied request leaves
     * brightness unchanged. No event is reported on this path.
     */
    private fun onSettingsResult(it: ActivityResult) {
        if (SettingsHelper.canWriteSettings(requireContext())) {
            SettingsHelper.setSystemBrightness(requireContext(), brightness)
        }
    }

    private fun setBrightness(value: Float) {
        brightness = value
    }

    /**
     * Ui panel
     */
    private fun showPanel(show: Boolean) {
        binding.overridePanel.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 12)
    }

    override fun createViewModel(): BrightnessViewModel {
        // The ViewModel is scoped to this fragment and built by FontScaleViewModelFactory.
        return ViewModelProvider(this, FontScaleViewModelFactory()).get(BrightnessViewModel::class.java)
    }

    override fun clearViewCache() {

    }
}
