package app.assets.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.runtime.DiskFlagStore
import app.event.TrackerConfig
import app.fragment.router.findAppCompatActivity
import app.fragment.router.showToast
import app.launcher.proxy.LaunchDelegate
import app.session.monitor.SessionManager
import app.viewmodel2.LifecycleViewModel
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开关按钮 ViewModel。
 */
class ToggleViewModel : LifecycleViewModel() {

    // 开关状态 LiveData
    val enabledLiveData = MutableLiveData<Boolean>()

    /** 同步开关状态 */
    suspend fun syncStateOnMain() {
        withContext(Dispatchers.Main) {
            enabledLiveData.value = DiskFlagStore.isMarkerActive
        }
    }

    /** 显示对话框 */
    fun showSubscribeDialog(view: View) {
        val activity = view.context.findAppCompatActivity() ?: return
        val dialog = FeatureFlags.factory.create()
        dialog.show2(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 78))
            .subscribeBy(onNext = { })
    }

    /** 保存开关状态 */
    fun persistEnabled() {
        val checked = enabledLiveData.value ?: false
        if (DiskFlagStore.isMarkerActive != checked) {
            DiskFlagStore.writeMarker(checked)
        }
        TrackerConfig.getInstance().setEnabled(checked)
    }

    /** 刷新并通知 */
    fun refreshAndNotify() {
        viewModelScope.launch {
            SessionManager.getInstance().refreshSession(ignoreCache = true)
            application.showToast(StringDecoder.decode(byteArrayOf(), 7))
        }
    }

    fun reloadData() {
        LaunchDelegate.pauseAds()
    }
}
