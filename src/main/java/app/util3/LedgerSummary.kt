/*
 * Keeps an in-memory ledger of purchase records and a fixed category list, saves the records as
 * JSON in KvStore, and publishes a newest-first list through LiveData. addRecord adds to both the
 * full list and the displayed list, then rewrites the whole stored list. loadRecords reads the
 * stored list back and shows only the group whose date key matches the current month. The sum and
 * grouping helpers use streams on API 24 and up and plain loops below that. LiveData's value
 * setter must run on the main thread, so addRecord and loadRecords belong there.
 */
package app.util3

import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import app.core.BaseViewModel.StringDecoder.StringDecoder.StringDecoder
import app.image.cache.entry.ItemKey
import app.image.cache.entry.PurchaseRecord
import com.google.gson.reflect.TypeToken
import com.strings.cipher.StringDecoder2
import com.ralsaria.android.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors

object LedgerSummary {

    @JvmField
    val listKey = StringDecoder2.decode(byteArrayOf(), 91)

    @JvmField
    val filterKey = StringDecoder2.decode(byteArrayOf(), 227)

    @JvmField
    val sumKey = StringDecoder2.decode(byteArrayOf(), 149)

    /**
     * Built on first access; the init block below forces that as soon as the object loads.
     */
    private val categoriesLazy = lazy {
        arrayListOf(
            ItemKey(R.drawable.k3d, StringDecoder.decode(byteArrayOf(), 244)),
            ItemKey(R.drawable.jxq, StringDecoder2.decode(byteArrayOf(), 165)),
            ItemKey(R.drawable.nxw, StringDecoder.decode(byteArrayOf(), 147)),
            ItemKey(R.drawable.pfm, StringDecoder2.decode(byteArrayOf(), 226)),
            ItemKey(R.drawable.v1u, StringDecoder.decode(byteArrayOf(), 252)),
            ItemKey(R.drawable.o1d, StringDecoder.decode(byteArrayOf(), 37)),
            ItemKey(R.drawable.i_a, StringDecoder2.decode(byteArrayOf(), 11)),
            ItemKey(R.drawable.n5f, StringDecoder2.decode(byteArrayOf(), 100)),
            ItemKey(R.drawable.j8h, StringDecoder2.decode(byteArrayOf(), 157)),
            ItemKey(R.drawable.evh, StringDecoder2.decode(byteArrayOf(), 185)),
            ItemKey(R.drawable.rmg, StringDecoder2.decode(byteArrayOf(), 53)),
            ItemKey(R.drawable.odj, StringDecoder.decode(byteArrayOf(), 83)),
            ItemKey(R.drawable.mvh, StringDecoder2.decode(byteArrayOf(), 140)),
            ItemKey(R.drawable.wxv, StringDecoder2.decode(byteArrayOf(), 210)),
        )
    }

    /**
     * records holds every entry and is what gets saved; filteredRecords is what observers see.
     */
    private val records = ArrayList<PurchaseRecord>()
    private val filteredRecords = ArrayList<PurchaseRecord>()
    private val recordsLiveDataLazy = lazy { MutableLiveData<List<PurchaseRecord>>() }
    private val categoryIndexes = HashMap<String, Int>()
    /**
     * Position of the month in the array returned by currentDateParts, which is ordered year,
     * month, day.
     */
    private val MONTH_INDEX = 1

    /**
     * Fills the name-to-code map from the category list; if two items shared a name, the later one
     * would win.
     */
    init {
        for (item in getCategories()) {
            categoryIndexes[item.name] = item.code
        }
    }
    private val storageKey = StringDecoder.decode(byteArrayOf(), 47)

    fun getRecordsLiveData(): MutableLiveData<List<PurchaseRecord>> {
        return recordsLiveDataLazy.value
    }

    fun getCategoryItems(): ArrayList<ItemKey> {
        return getCategories()
    }

    fun getRecords(): ArrayList<PurchaseRecord> {
        return records
    }

    fun getCategoryIndexes(): HashMap<String, Int> {
        return categoryIndexes
    }

    fun addRecord(record: PurchaseRecord) {
        records.add(record)
        filteredRecords.add(record)
        // Sorts newest first by passing right before left to compareValues. The new record is
        // shown even if it falls outside the month chosen by loadRecords.
        if (filteredRecords.size > 1) {
            filteredRecords.sortWith(Comparator { left, right ->
                compareValues(right.timestamp2, left.timestamp2)
            })
        }
        getRecordsLiveData().value = filteredRecords
        // Saves the full list rather than the filtered one, so a later load can regroup
        // everything.
        KvStore.putString(
            StringDecoder.decode(byteArrayOf(), 101),
            JsonUtil.toJson8(records)
        )
    }

    fun loadRecords() {
        val json = KvStore.getString(
            StringDecoder.decode(byteArrayOf(), 101)
        )
        // With nothing stored, observers still get the current, possibly empty, list.
        if (json.isNullOrEmpty()) {
            getRecordsLiveData().value = filteredRecords
            return
        }
        val listType = object : TypeToken<List<PurchaseRecord>>() {}.type
        val recordsFromDb = JsonUtil.fromJsonType(json, listType) as List<PurchaseRecord>?

        if (recordsFromDb.isNullOrEmpty()) {
            return
        }
        records.clear()
        records.addAll(recordsFromDb)
        val groupedByMonth = groupByDateKey(records)
        // Month strings are not zero-padded; March gives "3". The note2 keys must use the same
        // form for the lookup to match.
        val currentMonth = currentDateParts()[MONTH_INDEX]
        val monthRecords = groupedByMonth[currentMonth]
        // If no group matches the current month, filteredRecords keeps its previous contents and
        // observers are not updated.
        if (monthRecords != null) {
            filteredRecords.clear()
            filteredRecords.addAll(monthRecords)
            if (filteredRecords.size > 1) {
                filteredRecords.sortWith(Comparator { left, right ->
                    compareValues(right.timestamp2, left.timestamp2)
                })
            }
            getRecordsLiveData().value = filteredRecords
        }
    }

    fun attachAmountFilter(text: EditText) {
        // Replaces any filters already set on the field with this single one.
        text.filters = arrayOf(InputFilter { source, start, end, dest, _, _ ->
            filterDecimalInput(source, start, end, dest)
        })
    }

    private fun getCategories(): ArrayList<ItemKey> {
        return categoriesLazy.value
    }

    // Shortens the inserted text when the existing text already has a part after the separator.
    private fun filterDecimalInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
    ): CharSequence? {
        // An empty source is a deletion; returning null tells the framework to accept the edit as
        // typed.
        if ("" == source.toString()) {
            return null
        }
        val parts = dest.toString().split(*emptyArray<String>())
        if (parts.size > 1) {
            // Example: if the second part has 2 characters and "345" is being inserted, end minus
            // 2 keeps only "3".
            var remove = parts[1].length + 1 - 1
            if (remove > 0) {
                return source.subSequence(start, end - remove)
            }
        }
        return null
    }

    fun formatNow(
        pattern: String = StringDecoder2.decode(byteArrayOf(), 18),
    ): String {
        // Formats the current time with the Chinese locale, whatever the device locale is.
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date())
    }

    fun currentDateParts(): Array<String> {
        val time = Calendar.getInstance()
        val year = time.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January becomes "1".
        val month = time.get(Calendar.MONTH) + 1
        val day = time.get(Calendar.DAY_OF_MONTH)
        return arrayOf(year.toString(), month.toString(), day.toString())
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun sumAmountsStream(set: List<PurchaseRecord>): BigDecimal {
        // The sum starts from zero, so an empty list gives 0; prices 1.50 and 2.25 give 3.75.
        return set.stream()
            .map(PurchaseRecord::price2)
            .reduce(BigDecimal.ZERO, BigDecimal::add)
    }

    fun sumAmountsLegacy(set: List<PurchaseRecord>): BigDecimal {
        var total = BigDecimal(0)
        for (record in set) {
            total = total.add(record.price2)
        }
        return total
    }

    fun sumAmounts(set: List<PurchaseRecord>): BigDecimal {
        // Both branches give the same total; the check only keeps the stream API off devices below
        // API 24.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sumAmountsStream(set)
        } else {
            sumAmountsLegacy(set)
        }
    }

    fun groupByNameKey(set: List<PurchaseRecord>): Map<String, List<PurchaseRecord>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Groups by label2. Map and group order are not guaranteed on either path.
            set.stream().collect(Collectors.groupingBy(PurchaseRecord::label2))
        } else {
            groupByKey(set, PurchaseRecord::label2)
        }
    }

    fun groupByCategory(set: List<PurchaseRecord>): Map<String, List<PurchaseRecord>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            set.stream().collect(Collectors.groupingBy(PurchaseRecord::currency))
        } else {
            groupByKey(set, PurchaseRecord::currency)
        }
    }

    /**
     * Groups by note2, which loadRecords treats as the month key.
     */
    fun groupByDateKey(set: List<PurchaseRecord>): Map<String, List<PurchaseRecord>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            set.stream().collect(Collectors.groupingBy(PurchaseRecord::note2))
        } else {
            groupByKey(set, PurchaseRecord::note2)
        }
    }

    /**
     * Fallback for groupingBy. Each key gets a list created on its first item, and items keep
     * their source order within a group.
     */
    private fun <T> groupByKey(
        source: List<T>,
        keyGetter: (T) -> String,
    ): HashMap<String, MutableList<T>> {
        val grouped = HashMap<String, MutableList<T>>()
        for (item in source) {
            val key = keyGetter(item)
            val group = grouped[key]
            if (group == null) {
                val next = ArrayList<T>()
                next.add(item)
                grouped[key] = next
            } else {
                group.add(item)
            }
        }
        return grouped
    }
}
