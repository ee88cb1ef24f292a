/*
 * Defines a tutorial step that takes a file path, loads that app's label, icon and package size,
 * then runs a three-stage progress group that reports on it. isSatisfied logs its parameter and,
 * for a non-empty String, calls loadFileEntry. That call stores a CatalogItem in cachedItem and
 * sets the step's action label. The group's second stage consumes that item through
 * prepareCachedItem, clearing cachedItem and filling the step's summary and detail, so isSatisfied
 * must have succeeded before the group runs.
 */
package app.alerts.cleanup

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.base.framework.AppContextHolder
import app.binding.util.FileUtils2
import app.binding.util.SpanHelper
import app.catalog.model.CatalogItem
import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.device.icon.MediaScanner
import app.download.model.TripleConsumer
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.storage.keys.PrefsAccess
import app.ui.prompt.PromptFragment
import app.util2.StringBuilderUtils
import app.util2.strings.EncodedStrings
import com.q.bdo.StringDecoder
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShareFileFragment : TutorialStep() {

    companion object {
        @JvmField
        val TAG = EncodedStrings.decode(byteArrayOf(), 207)
    }

    /**
     * Holds the loaded item between isSatisfied and the group's second stage; it is null before
     * any load and again after the item is consumed.
     */
    private val cachedItem = AtomicReference<CatalogItem?>()

    fun currentItem(): CatalogItem? = cachedItem.get()

    override fun createStep(): FlowNotice {
        return FlowNotice(
            6,
            StringDecoder.decode(byteArrayOf(), 111),
            EncodedStrings.decode(byteArrayOf(), 173),
            "",
            EncodedStrings.decode(byteArrayOf(), 216),
            EncodedStrings.decode(byteArrayOf(), 41),
            SpanHelper.applyForegrounds(
                EncodedStrings.decode(byteArrayOf(), 140),
                arrayOf(),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 135))
            ),
            StringDecoder.decode(byteArrayOf(), 124),
            EncodedStrings.decode(byteArrayOf(), 40)
        ).apply {
            position = 20
            suffix = EncodedStrings.decode(byteArrayOf(), 240)
        }
    }

    override fun createFragment(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        return PromptFragment.create(callback)
    }

    override suspend fun isSatisfied(param: Any?): Boolean {
        PrefsAccess.baseStore.log(
            EncodedStrings.decode(byteArrayOf(), 131),
            EncodedStrings.decode(byteArrayOf(), 156) + param
        )
        // A parameter that is not a String becomes null here, so it fails the same way as an empty
        // path.
        val filePath = param as? String
        if (filePath.isNullOrEmpty()) return false
        return loadFileEntry(filePath)
    }

    override fun getGroup(): Section {
        // Each stage pauses 700 ms before reporting success, so the three stages take at least 2.1
        // seconds in total; none of them returns false.
        val keepGoing = suspend {
            ProcessManager.killAllBackgroundApps()
            delay(700)
            true
        }
        val integrityCheck = suspend {
            prepareCachedItem()
            delay(700)
            true
        }
        val viewSections = suspend {
            delay(700)
            true
        }
        val items = ArrayList<FlowStep>()
        items.add(FlowStep(StringDecoder.decode(byteArrayOf(), 225), keepGoing))
        items.add(FlowStep(StringDecoder.decode(byteArrayOf(), 37), integrityCheck))
        items.add(FlowStep(StringDecoder.decode(byteArrayOf(), 169), viewSections))
        return Section(StringDecoder.decode(byteArrayOf(), 126), "", items)
    }

    private suspend fun loadFileEntry(filePath: String): Boolean = withContext(Dispatchers.IO) {
        val pair = MediaScanner.getAppLabelAndIcon(AppContextHolder.getApplication(), filePath)
        val apkPath = MediaScanner.getApkSourceDir(AppContextHolder.getApplication(), filePath)
        // Both lookups must succeed; a missing label and icon pair or source directory fails the
        // check without changing cachedItem.
        if (pair == null || apkPath.isNullOrEmpty()) {
            return@withContext false
        }
        // File.length returns 0 when the path does not exist, so the size text would then show
        // zero.
        val apkSize = File(apkPath).length()
        val item = CatalogItem(
            pair.first, filePath, "", 0L,
            pair.second, apkSize, FileUtils2.formatFileSizeCompact(apkSize).toString()
        )
        cachedItem.set(item)
        step.actionLabel = item.title + EncodedStrings.decode(byteArrayOf(), 217)
        true
    }

    private suspend fun prepareCachedItem() = withContext(Dispatchers.IO) {
        // Throws if no item was loaded; because the item is cleared right away, running this stage
        // again also throws until isSatisfied loads another item.
        val item = cachedItem.get()!!
        cachedItem.set(null)
        val sizeStr = FileUtils2.formatFileSizeCompact(item.timestamp).toString()
        val format = StringBuilder()
        StringBuilderUtils.appendDecodedStringOnly(byteArrayOf(), 215, format, sizeStr)
        val text = StringBuilderUtils.appendDecodedAndReturn(byteArrayOf(), 183, format)
        step.summary = StringDecoder.decode(byteArrayOf(), 165)
        step.detail = SpanHelper.applyForegrounds(
            text,
            arrayOf(sizeStr),
            Color.parseColor(EncodedStrings.decode(byteArrayOf(), 28))
        )
    }
}
