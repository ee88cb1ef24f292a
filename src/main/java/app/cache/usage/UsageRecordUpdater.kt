package app.cache.usage

import app.attribution.sync.Batch
import app.attribution.sync.ServerUrlHolder
import app.data.database.AppDatabaseHolder
import app.util2.StringHelper
import com.google.gson.JsonParser
import com.strings.codec.StringDecoder
import app.ads.tracking.core.usage.ResultCallback

class UsageRecordUpdater : ResultCallback() {
    private fun cache() = AppDatabaseHolder.dbConfig

    override fun onResult(batch: Batch) {
        val key = StringHelper.appendDecodedStringReturn(byteArrayOf(), 21, StringBuilder(), batch.name)
        val str = cache().getString(key, "")
        val usage = UsageRecord()

        try {
            if (!str.isNullOrEmpty()) {
                val element = JsonParser.parseString(str)
                if (element != null) {
                    usage.parseJson(element)
                }
            }
        } catch (e: Throwable) {
            // Unreadable stored data is ignored and a fresh record is used.
        }

        val now = batch.createdAt
        usage.count = usage.count + 1
        if (usage.firstAccess < 1000) {
            usage.firstAccess = now
        }
        usage.lastAccess = now

        try {
            val json = usage.toJsonString()
            cache().putString(key, json)
            ServerUrlHolder.TAG.debug(key, json)
        } catch (e: Throwable) {
            ServerUrlHolder.TAG.error(StringDecoder.decode(byteArrayOf(), 83), StringHelper.appendDecodedStringAndChar(byteArrayOf(), 34, StringBuilder(), key, ']'), e)
        }
    }
}
