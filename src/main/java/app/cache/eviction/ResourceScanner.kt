package app.cache.eviction

import app.cache.entity.CleanRecord
import app.feed.loading.FileScanner

/** Groups junk rules by package for the scanners, the way the scanners group them (BaseScanner.groupWithKeys). */
object ResourceScanner {

    @JvmStatic
    fun getInstance(): ResourceScanner = this

    fun groupWithDefaults(keys: List<String>, records: List<CleanRecord>): MutableMap<String, MutableList<CleanRecord>> =
        FileScanner().groupWithKeys(keys, records)
}
