/*
 * Scans media files on an IO thread, keeps those whose label names an installed package or whose
 * computed age exceeds MAX_AGE_MS, and caches them newest-first in an atomic reference that the
 * other methods share. isSatisfied runs that scan and writes a colored count into the step's
 * action label, and isReady reports whether at least three entries are cached. The middle step of
 * getGroup deletes each cached path, totals a value for every successful deletion, clears the
 * cache and shows the formatted total. The scan must run before that step, or it finds a null
 * cache and reports zero.
 */
package app.alerts.cleanup

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.base.framework.AppContextHolder
import app.binding.util.FileUtils2
import app.binding.util.PackageInfoHelper
import app.binding.util.SpanHelper
import app.catalog.model.CatalogItem
import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.device.icon.MediaScanner
import app.download.model.TripleConsumer
import app.process.LogHelper
import app.route.registry.TutorialStep
import app.ui.itempicker.ItemPickerFragment
import app.util.text.TextDecoder
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CacheCleanupFeature : TutorialStep() {

    /**
     * Null means no scan has run since the last deletion; the atomic reference lets isReady read
     * what the IO-dispatcher code wrote.
     */
    private val cachedEntries = AtomicReference<List<CatalogItem>?>()

    private suspend fun purgeOldEntries(): Boolean {
        val result = withContext(Dispatchers.IO) {
            // Keep entries whose package is installed or that are older than MAX_AGE_MS
            val items = MediaScanner.scanMediaFiles()
                .filter { file ->
                    val installed = PackageInfoHelper.isPackageInstalled(AppContextHolder.getApplication(), file.label)
                    val age = System.currentTimeMillis() - file.size
                    LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 13),
                        TextDecoder.decode(byteArrayOf(), 136) + installed + TextDecoder.decode(byteArrayOf(), 2) + age)
                    // With MAX_AGE_MS at 259,200,000, an age of 345,600,000 keeps the entry even
                    // when the package check is false.
                    installed || age > MAX_AGE_MS
                }
                .sortedByDescending { it.timestamp }

            // Cache the results
            cachedEntries.set(items)
            // Reads back through the shared accessor rather than items; the default of 0 only
            // applies if the cache is null.
            val count = getCachedEntries()?.size ?: 0
            val countStr = count.toString()
            val builder = StringBuilder()
            StringBuilderUtils.appendDecoded(byteArrayOf(), 51, builder, countStr)
            val text = StringBuilderUtils.finishDecoded(byteArrayOf(), 189, builder)
            // Passing countStr as the target colors just the number's occurrences within the
            // decoded label text.
            getStep().setActionLabel(SpanHelper.applyForegrounds(text, arrayOf(countStr), Color.parseColor(StringDecoder.decode(byteArrayOf(), 64))))
            true
        }

        return result
    }

    private suspend fun reportTotalSize() : Unit  {
        withContext(Dispatchers.IO) {
            // Delete the cached entries and sum up the values of those deleted
            val entries = getCachedEntries()
            var totalSize = 0L
            // A null cache skips the loop, so the total stays 0 but the step text is still
            // rewritten.
            entries?.forEach { item ->
                if (FileUtils2.deleteAnyPath(item.path)) {
                    totalSize +=  item.timestamp
                }
            }
            // Clear the cache
            cachedEntries.set(null)

            val sizeStr = FileUtils2.formatFileSizeCompact(totalSize).toString()
            val builder = StringBuilder()
            StringBuilderUtils.appendDecodedPart(byteArrayOf(), 87, builder, sizeStr)
            val text = StringBuilderUtils.finishDecoded(byteArrayOf(), 113, builder)
            getStep().setSummary(TextDecoder.decode(byteArrayOf(), 143))
            getStep().setDetail(SpanHelper.applyForegrounds(text, arrayOf(sizeStr), Color.parseColor(StringDecoder.decode(byteArrayOf(), 244))))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 49)
        /**
         * 3 × 24 × 60 × 60 × 1000 = 259,200,000; the L suffix makes the whole product a Long.
         */
        const val MAX_AGE_MS = 3 * 24 * 60 * 60 * 1000L  // 3 days

    }

    fun getCachedEntries(): List<CatalogItem>? {
        return cachedEntries.get()
    }

    override fun createStep(): FlowNotice {
        val step = FlowNotice(1,
            StringDecoder.decode(byteArrayOf(), 222),
            StringDecoder.decode(byteArrayOf(), 146),
            "",
            TextDecoder.decode(byteArrayOf(), 221),
            StringDecoder.decode(byteArrayOf(), 253),
            StringDecoder.decode(byteArrayOf(), 70),
            TextDecoder.decode(byteArrayOf(), 166),
            "")
         step.setPosition(18)
        return step
    }

    override fun createFragment(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        return ItemPickerFragment.newInstance(callback)
    }

    /**
     * The scan's block always ends in true, so this returns true unless the scan throws; its main
     * effect is filling the cache.
     */
    override suspend fun isSatisfied(context: Any?): Boolean {
        return purgeOldEntries()
    }

    override fun getGroup(): Section {
        val steps = ArrayList<FlowStep>()
        // The first and third steps only pause 700 ms and succeed, framing the deleting step.
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 217)) {
            delay(700)
            true
        })
        // This step deletes the cached entries
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 206)) {
            // Runs before the pause, so the summary and detail are updated before the step
            // finishes.
            reportTotalSize()
            delay(700)
            true
        })
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 160)) {
            delay(700)
            true
        })
        return Section(TextDecoder.decode(byteArrayOf(), 198), "", steps)
    }

    override fun isReady(context: Any?): Boolean {
        val count = getCachedEntries()?.size ?: 0
        // Two cached entries give false, three give true; a null cache counts as 0 and gives
        // false.
        return count >= 3
    }
}
