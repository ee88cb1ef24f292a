package app.db.query.rule

import app.attribution.sync.Batch
import app.ad.cell.model.CellCondition
import app.data.database.AppDatabaseHolder
import app.cache.usage.UsageRecord
import app.util.concat.codec.ConcatHelper
import app.util2.StringHelper
import com.google.gson.JsonParser
import com.q.text.StringDecoder

class JsonQuotaRule(val settings: CellCondition) : TaskFactory() {
    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 149)

    override fun createTask(batch: Batch): LookupResult {
        // 获取类型
        val kv = AppDatabaseHolder.dbConfig
        val key = resolveKey()
        if (key.isEmpty()) return LookupResult.MISSING
        val jsonStr = kv.getString(ConcatHelper.concatDecoded(byteArrayOf(), 105, StringBuilder(), key), "")

        var usage = UsageRecord()

        try {
            if (!jsonStr.isNullOrEmpty()) {
                val element = JsonParser. parseString(jsonStr)
                if (element != null) {
                    usage.parseJson(element)
                }
            }
        } catch (e: Throwable) {
            // unreadable JSON leaves the usage record empty
        }

        val currentUsed = usage.count

        if (currentUsed >= settings.cellValue) {
            return LookupResult.FOUND
        } else {
            return LookupResult.create(
                StringDecoder.decode(byteArrayOf(), 117) + currentUsed +
                    StringHelper.decode(byteArrayOf(), 123) + settings.cellValue + "]"
            )
        }
    }

    fun resolveKey(): String {
        return when (settings.cellBehaviorType) {
            StringHelper.decode(byteArrayOf(), 218) -> StringDecoder.decode(byteArrayOf(), 97)
            StringHelper.decode(byteArrayOf(), 41) -> StringHelper.decode(byteArrayOf(), 51)
            else -> ""
        }
    }
}
