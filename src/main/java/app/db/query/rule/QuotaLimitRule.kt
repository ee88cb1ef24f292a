package app.db.query.rule

import app.attribution.sync.Batch
import app.ad.cell.model.CellCondition
import app.data.database.PrefsStoreFactory
import app.util.concat.codec.ConcatHelper
import app.util2.StringHelper
import com.q.text.StringDecoder

class QuotaLimitRule(val settings: CellCondition) : TaskFactory() {
    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 187)

    @Throws(RangeException::class)
    override fun createTask(batch: Batch): LookupResult {

        if (settings.resolveSatisfy() > 1) {
            throw RangeException(StringHelper.decode(byteArrayOf(), 241), null)
        }
        val endTime = DayRangeCalculator.millisForCondition(settings)
        if (System.currentTimeMillis() > endTime) {
            throw RangeException(StringHelper.decode(byteArrayOf(), 12), null)
        }

        // 获取类型
        val type = when (settings.cellBehaviorType) {
            StringDecoder.decode(byteArrayOf(), 8) -> StringDecoder.decode(byteArrayOf(), 91)
            StringHelper.decode(byteArrayOf(), 209) -> StringHelper.decode(byteArrayOf(), 221)
            else -> ""
        }
        if (type.isEmpty()) {
            throw IllegalArgumentException(StringHelper.decode(byteArrayOf(), 133) + settings.cellBehaviorType + "]")
        }

        val changeSettings = PrefsStoreFactory.getPairStore(type, StringDecoder.decode(byteArrayOf(), 234))
        val taskCountSettings = PrefsStoreFactory.getPairStore(type, StringDecoder.decode(byteArrayOf(), 91))
        val exitCountSettings = PrefsStoreFactory.getPairStore(type, StringHelper.decode(byteArrayOf(), 6))
        val switchCountSettings = PrefsStoreFactory.getPairStore(type, StringDecoder.decode(byteArrayOf(), 100))

        val settings = if (settings.tags.isNullOrEmpty()) {
            arrayOf(changeSettings, taskCountSettings, exitCountSettings, switchCountSettings)
        }else {
            settings.tags.map {
                when(it) {
                    StringDecoder.decode(byteArrayOf(), 204) -> taskCountSettings
                    StringHelper.decode(byteArrayOf(), 180) -> switchCountSettings
                    StringDecoder.decode(byteArrayOf(), 181) -> exitCountSettings
                    StringDecoder.decode(byteArrayOf(), 133) -> changeSettings
                    else -> null
                }
            }.filterNotNull(). toTypedArray()
        }

        when (this.settings.cellType) {
            StringHelper.decode(byteArrayOf(), 50) -> {
                settings.forEach {
                    if (it.priority >= this.settings.cellValue) {
                        return  LookupResult.FOUND
                    }
                }
                return LookupResult.create(StringHelper.decode(byteArrayOf(), 81) + this.settings.cellValue)
            }
            StringDecoder.decode(byteArrayOf(), 134) -> {
                val count = settings.sumOf { it.retries }
                return if (count >= this.settings.cellValue) {
                    LookupResult.FOUND
                } else {
                    val builder = StringBuilder()
                    ConcatHelper.appendDecoded(byteArrayOf(), 177, builder, count)
                    LookupResult.create(
                        builder.append(StringHelper.decode(byteArrayOf(), 1))
                            .append(this.settings.cellValue).toString()
                    )
                }
            }
            StringHelper.decode(byteArrayOf(), 208) -> {
                val count = settings.sumOf { it.timeout
                }
                return if (count >= this.settings.cellValue) {
                    LookupResult.FOUND
                } else {
                    val builder = StringBuilder()
                    ConcatHelper.appendDecoded(byteArrayOf(), 121, builder, count)
                    LookupResult.create(
                        builder.append(StringHelper.decode(byteArrayOf(), 158))
                            .append(this.settings.cellValue).toString()
                    )
                }
            }
        }

        return LookupResult.MISSING
    }
}
