package app.db.query.rule

import app.attribution.sync.Batch
import app.attribution.sync.ServerUrlHolder
import app.data.database.AppDatabaseHolder
import app.ad.cell.model.CellCondition
import app.ad.cell.model.CodeLookup
import app.log.Logger
import app.util.text.codec.core.TextDecoder
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder

internal class RangeResolver internal constructor(private val request: CellCondition) : TaskFactory() {
    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 43)

    override fun createTask(batch: Batch): LookupResult {
        val lookup = request.lookup
        if (lookup == null) {
            Logger.warn(
                ServerUrlHolder.TAG,
                TextDecoder.decode(byteArrayOf(), 192),
                TextDecoder.decode(byteArrayOf(), 113)
            )
            return LookupResult.MISSING
        }
        val codeList = lookup.items
        if (codeList.isEmpty()) {
            Logger.warn(
                ServerUrlHolder.TAG,
                TextDecoder.decode(byteArrayOf(), 125),
                StringDecoder.decode(byteArrayOf(), 72)
            )
            return LookupResult.MISSING
        }
        val limit = lookup.value
        val collectedValues = ArrayList<String>()
        val value = lookup.value
        for (code in codeList) {
            val lookupResult = when (val index = CodeLookup.findCode(code)) {
                -1 -> {
                    LookupResult.create(StringBuilderUtils.StringHelper.appendDecodedStringAndChar(byteArrayOf(), 250, StringBuilder(), code, ']'))
                }

                else -> {
                    val bounds = DayRangeCalculator.dayBounds(index)
                    if (bounds.first == 0L) {
                        LookupResult.create(TextDecoder.decode(byteArrayOf(), 122))
                    } else {
                        val count = if (limit == null || limit.isEmpty()) {
                            AppDatabaseHolder.commonDao.countBetween(bounds.first, bounds.second)
                        } else {
                            AppDatabaseHolder.commonDao.countEvents(bounds.first, bounds.second, limit)
                        }
                        if (count <= 0) {
                            val builder = StringBuilder()
                            StringBuilderUtils.StringHelper.appendDecodedStringOnly(byteArrayOf(), 208, builder, code)
                            LookupResult.create(
                                StringBuilderUtils.StringHelper.appendDecodedStringAndChar(byteArrayOf(), 100, builder.append(TextDecoder.decode(byteArrayOf(), 102)).append(bounds.first).append(TextDecoder.decode(byteArrayOf(), 203)).append(bounds.second), value, ']')
                            )
                        } else if (count >= request.cellValue) {
                            LookupResult(true, code, LookupResult.Tagged(key, code))
                        } else {
                            LookupResult.create(
                                StringBuilder().apply {
                                    StringBuilderUtils.StringHelper.appendDecodedInt(byteArrayOf(), 222, this, count)
                                    StringBuilderUtils.StringHelper.appendDecodedStringOnly(byteArrayOf(), 194, this, code)
                                    append(TextDecoder.decode(byteArrayOf(), 118))
                                    append(request.cellValue)
                                    append(']')
                                }.toString()
                            )
                        }
                    }
                }
            }
            if (lookupResult.found) {
                val tagged = lookupResult.tag
                val strValue = tagged?.data as? String
                if (strValue != null) {
                    collectedValues.add(strValue)
                }
            } else {
                Logger.debug(
                    ServerUrlHolder.TAG,
                    StringDecoder.decode(byteArrayOf(), 208),
                    StringDecoder.decode(byteArrayOf(), 245) + request.cellCode + StringDecoder.decode(byteArrayOf(), 28) + lookupResult.value + ")"
                )
            }
        }
        if (collectedValues.isEmpty()) {
            return LookupResult.MISSING
        }
        Logger.debug(
            ServerUrlHolder.TAG,
            TextDecoder.decode(byteArrayOf(), 63),
            StringBuilderUtils.StringHelper.appendStringChar(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 18)).append(request.cellCode).append(TextDecoder.decode(byteArrayOf(), 5)), collectedValues.joinToString(), ']')
        )
        return LookupResult(true, "", LookupResult.Tagged(key, collectedValues))
    }
}
