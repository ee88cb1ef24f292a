package app.permission.writesettings

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.binding4.LogUtils
import app.common.state.Resource
import app.device.control.system.DeviceControl
import app.lottie.playback.PlaybackViewModel
import app.model2.Settings2
import com.ralsaria.android.R
import kotlinx.coroutines.delay

/**
 * The write-settings function (id 15), shared by its pages in the host activity: asks for the grant
 * to change system settings on the system page, tells the answer in [permissionState], and lists in
 * [settingsList] the system settings that the grant lets the app change.
 */
class WriteSettingsViewModel(application: Application) : AndroidViewModel(application) {

    val logger = LogUtils.getLogger(WriteSettingsViewModel::class.java.simpleName)

    val permissionState = MutableLiveData<Resource<Boolean>>()

    val settingsList = MutableLiveData<Resource<List<Settings2>>>()

    private var launcher: ActivityResultLauncher<Intent>? = null

    private var listShownAt = 0L

    fun hasWriteSettings(): Boolean = DeviceControl.canWriteSettings(getApplication())

    /**
     * Registers the system page's launcher on [fragment] (while it attaches) when the grant is not
     * held yet; that launcher is the request to confirm. Null when the grant is held.
     */
    fun requestWriteSettings(fragment: Fragment): ActivityResultLauncher<Intent>? {
        launcher = if (hasWriteSettings()) null else fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { permissionState.value = Resource.Success(hasWriteSettings()) }
        return launcher
    }

    /** Opens the system page; without a launcher the grant is held and reported at once. */
    fun requestPermission() {
        val pending = launcher
        if (pending == null) {
            permissionState.value = Resource.Success(hasWriteSettings())
            return
        }
        permissionState.value = Resource.Loading()
        try {
            DeviceControl.requestWriteSettings(getApplication(), pending)
        } catch (e: RuntimeException) {
            permissionState.value = Resource.Error(e.message)
        }
    }

    fun loadSettingsList() {
        listShownAt = System.currentTimeMillis()
        val labels = getApplication<Application>().resources.getStringArray(R.array.write_settings_items)
        settingsList.value = Resource.Success(labels.mapIndexed { index, label -> Settings2(minor = index, label = label) })
    }

    /** Waits until the list has been shown for the function's minimum run time. */
    suspend fun waitMinimumDuration() {
        val left = PlaybackViewModel.MIN_LOOP_MS - (System.currentTimeMillis() - listShownAt)
        if (left > 0) delay(left)
    }
}
