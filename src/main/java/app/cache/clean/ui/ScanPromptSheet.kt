package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.dialog.content.ContentDialog as OnboardingFragment
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.coroutine.CoroutineLauncher
import app.download.model.Callback
import app.download.model.FileBatch
import app.cache.eviction.QueueManager
import app.network.interceptor2.RequestFactory
import app.jobs.scheduler.registry.JobRegistry
import app.process.FragmentNavigator
import app.util.text.codec.strings.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanPromptSheet : StoragePrompt() {

    private var controller: QueueManager? = null

    // Thêm các id menu của màn hình này vào danh sách kế thừa
    override fun buildMenuIds(): MutableList<Int>? =
        super.buildMenuIds()?.apply {
            addAll(arrayListOf(1, 10, 16))
        }

    override fun getTertiaryConfig(): LayerConfig {
        return LayerConfig(
            name = "",
            count = R.raw.gk,
            first = IntPair(0, 80),
            second = IntPair(0, 80),
            third = IntPair(40, 94)
        )
    }

    override fun getPromptKey(): String = TextDecoder.decode(byteArrayOf(), 193)

    override fun getIconRes(): Int = R.drawable.bh6

    override fun isAutoDismissible(): Boolean = true

    override fun getExtraConfig(): Section {
        val tasks = mutableListOf<SuspendTask>()

        val clean = ResourceHelper.getString(R.string.nv0)
        tasks.add(SuspendTask(clean) {
            JobRegistry.instance.observeJob(RequestFactory.createQueueManager()) {}
            delay(700)
            true
        })

        val optimize = ResourceHelper.getString(R.string.m6w)
        tasks.add(SuspendTask(optimize) {
            delay(700)
            true
        })

        val voice = ResourceHelper.getString(R.string.vea)
        tasks.add(SuspendTask(voice) {
            delay(700)
            true
        })

        return Section(
            title = ResourceHelper.getString(R.string.ilh),
            subtitle = "",
            items = tasks
        )
    }

    override fun getExtraKeys(): List<String> {
        return arrayListOf(
            ResourceHelper.getString(R.string.yrw),
            ResourceHelper.getString(R.string.jr3)
        )
    }

    /** Overrides **/
    override fun needsPermission(): Boolean {
        return true
    }

    override fun onPromptShown() {
        controller?.reset()
    }

    override fun onDismissed(onDone: (() -> Unit)?) {
        var totalSize = 0L
        var totalFiles = 0L

        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                if (controller == null) {
                    controller = RequestFactory.createQueueManager()
                }

                var cache: FileBatch = FileBatch()
                controller?.loadBatch { cache = it }

                cache.items?.forEach { folder ->
                    totalFiles += folder.entries?.size ?: 0
                    totalSize += folder.timestamp
                }

                if (ConsentManager.getInstance().isPremium()) {
                    // Trường hợp Premium
                    config.message = ResourceHelper.getString(R.string.h69)
                } else {
                    // Trường hợp Free: không có dữ liệu quét thì dùng giá trị ngẫu nhiên
                    if (totalSize == 0L) {
                        totalSize = (10485760..15728640).random().toLong()
                    }
                    if (totalFiles == 0L) {
                        totalFiles = (400..700).random().toLong()
                    }
                    config.message = super.buildSizeLabel(totalSize, totalFiles)
                }

                onDone?.invoke()
            }
        }
    }

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            id = 8,
            name = StringDecoder.decode(byteArrayOf(), 102),
            url = ResourceHelper.getString(R.string.xoa),
            path = ResourceHelper.getString(R.string.kli),
            mimeType = "",
            hash = ResourceHelper.getString(R.string.s4y),
            title = ResourceHelper.getString(R.string.h72),
            message = "",
            note = TextDecoder.decode(byteArrayOf(), 138),
            token = ResourceHelper.getString(R.string.at0),
            paused = true
        )
    }

    override fun attachTo(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: Callback<Boolean>
    ) {
        val fragment = OnboardingFragment.create(callback)
        val fm = activity.supportFragmentManager
        FragmentNavigator.showFragment(fm, fragment, group.id)
    }
}
