package app.brilalio.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.brilalio.home.databinding.FragmentSettingBinding
import app.binding.app.DebugLog
import app.cache.timed.TimedCache
import app.device.control.system.DeviceControl.dispatchCode
import app.device.control.system.DeviceControl.formatDuration
import app.device.control.system.DeviceControl.getStateLabel
import app.device.control.system.DeviceControl.setAutoRotation
import app.device.control.system.DeviceControl.setBluetoothEnabled
import app.device.control.system.DeviceControl.setBrightness
import app.device.control.system.DeviceControl.setRingerSilent
import app.device.control.system.DeviceControl.setScreenTimeout
import app.device.control.system.ServiceRegistry
import app.list.state.ItemState
import app.theme.options.ThemeSettings
import app.ui.base.BaseBindingFragment
import app.util.text.codec.decode.TextDecoder
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

@Router(path = "/bat_save/fragment/setting")
class SettingFragment :
    BaseBindingFragment<FragmentSettingBinding, ItemState>(R.layout.fragment_setting) {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var launcher: ActivityResultLauncher<Intent>

    // The settings are applied whatever result the started screen returns.
    val resultCallback: (ActivityResult?) -> Unit = callback@{ result ->
        if (result == null) {
            print(TextDecoder.decode(byteArrayOf(), 71))
            return@callback
        }
        if (result.resultCode == Activity.RESULT_OK) {
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 207))
            applySettings()
        } else {
            DebugLog.logInfo(TextDecoder.decode(byteArrayOf(), 197) + result.resultCode + ")")
            applySettings()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.let { activity ->
            val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            insetsController.isAppearanceLightStatusBars = true
            insetsController.isAppearanceLightNavigationBars = true
        }
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    override fun createViewModel(): ItemState =
        ViewModelProvider(this)[ItemState::class.java]

    override fun initView() {
        val mode = TimedCache.instance.take(com.shield.strings.StringDecoder.decode(byteArrayOf(), 94)) as? Int ?: -1
        val entry = ServiceRegistry.RegistryAccess.instance.getEntry(mode)
        if (entry == null) {
            DebugLog.logDebug(StringDecoder.decode(byteArrayOf(), 36) + mode)
        } else {
            viewModel.data = entry
            viewModel.binding = viewModel.data.getTabStyle().clone() as ThemeSettings
        }
        if (entry == null) {
            requireActivity().finish()
            return
        }

        binding.finishButton.setOnClickListener(FinishClickListener(this))
        binding.launchButton.setOnClickListener(LaunchClickListener(this))

        val data = viewModel.data
        val supported = data.isPersistent()
        binding.bluetoothSwitch.isVisible = supported
        binding.touchSwitch.isVisible = supported
        binding.voiceSwitch.isVisible = supported
        binding.lightSeekBar.isEnabled = supported
        binding.lightRow.isVisible = supported
        binding.touchStateText.isVisible = !supported
        binding.voiceStateText.isVisible = !supported
        binding.bluetoothStateText.isVisible = !supported

        val keyValues = data.getTabStyle()

        binding.titleText.text = data.getStorageKey()
        binding.lightSeekBar.progress = keyValues.lightLevel
        binding.lightPercentText.text = "${keyValues.lightLevel}%"
        binding.lockTimeoutText.text = formatDuration(keyValues.lockTimeout)
        binding.bluetoothSwitch.isChecked = keyValues.isBluetooth
        binding.bluetoothStateText.text = getStateLabel(keyValues.isBluetooth)
        binding.voiceSwitch.isChecked = keyValues.isVoice
        binding.voiceStateText.text = getStateLabel(keyValues.isVoice)
        binding.touchSwitch.isChecked = keyValues.isTouch
        binding.touchStateText.text = getStateLabel(keyValues.isTouch)

        if (!data.isPersistent()) {
            return
        }
        val stateHandler = ToggleStateHandler(this)
        binding.bluetoothSwitch.setOnCheckedChangeListener(CheckChangeForwarder(stateHandler))
        binding.touchSwitch.setOnCheckedChangeListener(CheckChangeListener(stateHandler))
        binding.voiceSwitch.setOnCheckedChangeListener(CheckChangeDispatcher(stateHandler))
        binding.lightSeekBar.setOnSeekBarChangeListener(SeekBarProgressListener(this))
        binding.showDialogButton.setOnClickListener(ShowDialogClickListener(this))
    }

    fun applySettings() {
        try {
            viewModel.data.saveTabStyle(viewModel.binding)
            dispatchCode(viewModel.data.getTabMode())
            setBluetoothEnabled(viewModel.binding.isBluetooth)
            setAutoRotation(binding.root.context, viewModel.binding.isTouch)
            setBrightness(binding.root.context, viewModel.binding.lightLevel)
            setScreenTimeout(binding.root.context, viewModel.binding.lockTimeout)
            setRingerSilent(binding.root.context, viewModel.binding.isVoice)
            Toast.makeText(requireContext(), TextDecoder.decode(byteArrayOf(), 63), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            DebugLog.logDebug(e.message ?: TextDecoder.decode(byteArrayOf(), 13))
            Toast.makeText(requireContext(), TextDecoder.decode(byteArrayOf(), 169), Toast.LENGTH_LONG).show()
        }
        requireActivity().finish()
    }
}
