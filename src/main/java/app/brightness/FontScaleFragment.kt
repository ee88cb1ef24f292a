/*
 * Lets the user pick a value from a list or a seek bar and writes it with
 * SettingsHelper.setSystemBrightness. Both pickers store the choice in scale and call applyScale,
 * which first checks write-settings permission. Without that permission, applyScale opens the
 * settings screen through permissionLauncher, and the callback writes the stored scale on return
 * if permission was granted. Successful writes from applyScale are reported as a percentage. An
 * override panel shows while SettingsHelper reports an override, and dismissing it clears that
 * flag.
 */
package app.brightness

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseBindingFragment
import app.core.ui.settings.live.BrightnessViewModel
import app.core.ui.settings.live.FontScaleViewModelFactory
import app.prefs3.EventReporter
import app.support.text.codec.impl.TextDecoder
import app.ui.adapter2.ProgressAdapter
import app.ui.binding6.FontScaleBinding
import app.util3.SettingsHelper
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlin.math.roundToInt

class FontScaleFragment : BaseBindingFragment<FontScaleBinding, BrightnessViewModel>() {

    /**
     * Lazy because requireContext only works once the fragment is attached. The first entry is the
     * currently stored value, read once on first use, followed by fixed choices.
     */
    private val fontScales by lazy {
        arrayListOf(
            SettingsHelper.getSystemBrightness(requireContext()),
            1.6f, 1.4f, 1.3f, 1.2f, 1f
        )
    }

    private val presenter by lazy {
        ProgressAdapter()
    }

    /**
     * The last chosen value, shared with the permission callback so a pending choice survives the
     * trip to the settings screen.
     */
    private var scale = 1f

    // 预先注册权限 Launcher，返回后若已获得写设置权限则应用当前值
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (SettingsHelper.canWriteSettings(requireContext())) {
            SettingsHelper.setSystemBrightness(requireContext(), scale)
        }
    }

    private fun fontScaleList(): ArrayList<Float> {
        return fontScales
    }

    private fun setSliderVisible(visible: Boolean) {
        binding.seekBarView.isVisible = visible
    }

    override fun initData() {
        EventReporter.sendSimpleEvent()
    }

    override fun bindEvents() {
        binding.titleBar.apply {
            setTitle(StringDecoder.decode(byteArrayOf(), 202), R.color.n_2)
            setTitleAlignment()
            showRightIcon()
            setTitleSize(18f)
            setTitleColor(R.color.tg5)
            setClickListeners(
                leftNavListener = {
                    requireActivity().finish()
                },
                rightNavListener = {
                    setSliderVisible(true)
                }
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.submitList(fontScaleList())

        bindListeners()
    }

    private val adapter get() = presenter

    private fun bindListeners() {
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            scale = itemAdapter.data[position] as Float
            applyScale()
        }

        binding.overridePanel.setDismissCallback {
            SettingsHelper.setBrightnessOverridden(false)
            setPreviewVisible(false)
        }

        // Every callback hides the slider. Values of zero or below are ignored; otherwise 130
        // becomes 1.3.
        binding.seekBarView.setCallback {
            setSliderVisible(false)
            if (it > 0) {
                scale = it / 100f
                applyScale()
                EventReporter.sendSingleParamEvent(TextDecoder.decode(byteArrayOf(), 188))
            }
        }

        // Sets the panel's starting visibility from the stored override flag.
        setPreviewVisible(SettingsHelper.isBrightnessOverridden())
    }

    private fun setPreviewVisible(visible: Boolean) {
        binding.overridePanel.isVisible = visible
    }

    private fun applyScale() {
        // Returning here leaves the write to the permission callback.
        if (!SettingsHelper.canWriteSettings(requireContext())) {
            val intent = SettingsHelper.createWriteSettingsIntent(requireContext())
            permissionLauncher.launch(intent)
            return
        }
        
        SettingsHelper.setSystemBrightness(requireContext(), scale)
        EventReporter.sendSingleParamEvent(
            "${(scale * 100).roundToInt()}%"
        )
    }

    companion object {
        private val TAG = TextDecoder.decode(byteArrayOf(), 134)
    }

    override fun createViewModel(): BrightnessViewModel {
        // The ViewModel is scoped to this fragment and built by FontScaleViewModelFactory.
        return ViewModelProvider(this, FontScaleViewModelFactory()).get(BrightnessViewModel::class.java)
    }

    override fun clearViewCache() = Unit

    override fun getLayoutId2(): Int {
        return R.layout.eyv
    }
}
