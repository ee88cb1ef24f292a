package app.brilalio.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.app.DebugLog
import app.device.control.system.DeviceControl as DeviceSettings
import app.device.control.system.ServiceRegistry
import app.list.adapter.ListItemAdapter
import app.list.state.HomeViewModel
import app.prefs.mmkv.PreferenceStore
import app.strings.codec.StringCodec
import app.theme.options.ModuleItemZero
import app.theme.options.ThemeA
import app.theme.options.ThemeB
import app.theme.options.ThemeC
import app.theme.options.TabConfig
import app.ui.base.BaseBindingFragment
import app.ui.binding.mapper.HomeBinding
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

@Router(path = "/bat_save/fragment/home")
class HomeFragment : BaseBindingFragment<HomeBinding, BaseViewModel>(R.layout.nfd){

    var pendingSelection: Pair<TabConfig, Int>? = null

    lateinit var launcher: ActivityResultLauncher<Intent>

    val adapter = ListItemAdapter().apply {
        animationEnable = false
        setOnItemChildClickListener(SelectionClickListener(this@HomeFragment))
    }

    // The pending selection is applied for any returned result, not only for RESULT_OK
    val resultCallback: (ActivityResult?) -> Unit = { result ->
        if (result == null) {
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 12))
        } else if (result.resultCode == Activity.RESULT_OK) {
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 119))
            applyPendingSelection()
        } else {
            DebugLog.logInfo(StringCodec.decode(byteArrayOf(), 199) + result.resultCode + ")")
            applyPendingSelection()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    override fun onResume() {
        super.onResume()
        try {
            val mmkv = PreferenceStore.getInstance()
            val savedSelect = mmkv.getInt(StringDecoder.decode(byteArrayOf(), 62), -1)
            if (savedSelect >= 0) {
                val index = adapter.data.indexOf(savedSelect)
                val old = adapter.selectedPosition
                adapter.selectedPosition = index
                if (old >= 0) adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        } catch (e: Exception) {
            DebugLog.logDebug(e.message ?: "")
        }
    }

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

    fun applyPendingSelection() {
        pendingSelection?.let { (item, pos) ->
            applySelection(item, pos)
        }
        pendingSelection = null
    }

    fun applySelection(item: TabConfig, pos: Int) {
        try {
            val model = item.getTabStyle()
            DeviceSettings.dispatchCode(item.getTabMode())
            DeviceSettings.setAutoRotation(binding.root.context, model.isTouch)
            DeviceSettings.setBrightness(binding.root.context, model.lightLevel)
            DeviceSettings.setScreenTimeout(binding.root.context, model.lockTimeout)
            DeviceSettings.setBluetoothEnabled(model.isBluetooth)
            DeviceSettings.dispatchCode(item.getTabMode())
            val old = adapter.selectedPosition
            adapter.selectedPosition = pos
            if (old >= 0) adapter.notifyItemChanged(old)
            adapter.notifyItemChanged(adapter.selectedPosition)
            DeviceSettings.setRingerSilent(binding.root.context, model.isVoice)
            Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 39), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            DebugLog.logDebug(e.message ?: "")
            Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 111), Toast.LENGTH_LONG).show()
        }
    }

    override fun initView() {
        (viewModel as HomeViewModel).also {
            // One option per item id shown in the list
            val provider = ServiceRegistry.instance
            provider.providers.put(1, ThemeC())
            provider.providers.put(2, ThemeB())
            provider.providers.put(3, ThemeA())
            provider.providers.put(0, ModuleItemZero())
        }
        (binding as HomeBinding).recyclerView.also {
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        adapter.setList(listOf(1, 2, 3, 0))
    }
}
