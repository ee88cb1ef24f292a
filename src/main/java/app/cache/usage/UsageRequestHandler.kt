package app.cache.usage

import app.attribution.sync.Batch
import app.ads.tracking.core.usage.ResultCallback
import app.ads.tracking.core.usage.UsageCounter
import app.cache.Column
import app.attribution.sync.ServerConfig
import app.attribution.sync.ServerUrlHolder
import app.data.database.AppDatabaseHolder
import app.cache.dao2.EventPropRecord
import app.cache.dao2.EventRecord
import app.text.decoding.TextDecoder
import com.strings.codec.StringDecoder

class UsageRequestHandler : ResultCallback() {
    private val tag = StringDecoder.decode(byteArrayOf(), 30)
    private val counter = UsageCounter()

    override fun onResult(batch: Batch) {
        val record = EventRecord()
        record.evName = batch.name
        record.createdAt = batch.createdAt

        if (batch is ServerConfig) {
            val path = batch.getPath()
            val name = batch.name
            // Known names are skipped once their counter for this path exceeds 1; unknown names are always skipped.
            if (name == TextDecoder.decode(byteArrayOf(), 88)) {
                if (counter.increment(TextDecoder.decode(byteArrayOf(), 167), path) > 1) {
                    ServerUrlHolder.TAG.warn(tag, TextDecoder.decode(byteArrayOf(), 205) + batch.name + "]")
                    return
                }
            } else if (name == TextDecoder.decode(byteArrayOf(), 226)) {
                if (counter.increment(TextDecoder.decode(byteArrayOf(), 97), path) > 1) {
                    ServerUrlHolder.TAG.warn(tag, StringDecoder.decode(byteArrayOf(), 51) + batch.name + "]")
                    return
                }
            } else {
                ServerUrlHolder.TAG.warn(tag, TextDecoder.decode(byteArrayOf(), 218) + batch.name + "]")
                return
            }
        }

        try {
            val dao = AppDatabaseHolder.commonDao
            val props = batch.items.filterIsInstance<Column>().map { c: Column ->
                val p = EventPropRecord()
                p.type = c.type.value
                p.name = c.name
                if (c.type == Column.ColumnType.INT) {
                    p.v2 = c.v2
                } else {
                    p.v1 = c.v1
                }
                p
            }
            dao.insertEventWithProps(record, props)
        } catch (e: Throwable) {
            ServerUrlHolder.TAG.error(tag, TextDecoder.decode(byteArrayOf(), 206) + record.evName + "]", e)
        }
    }
}
