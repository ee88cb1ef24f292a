/*
 * Handles a finished Batch by casting it to ServerConfig and branching on its name. For either of
 * two recognized names, it counts the path in a UsageCounter. On the first occurrence it updates
 * two preference stores and inserts an AdPreRecord into the database. A repeat, or an unrecognized
 * name, only logs a warning. The count lives in this instance's 32-entry LRU caches, so a path
 * pushed out by newer ones counts as new again.
 */
package app.ads.tracking.core.usage

import app.attribution.sync.Batch
import app.attribution.sync.ServerConfig
import app.attribution.sync.ServerUrlHolder
import app.data.database.AppDatabaseHolder
import app.data.database.PrefsStoreFactory
import app.cache.dao2.AdPreRecord
import app.log.logDebug
import app.log.logWarn
import app.util2.StringHelper
import app.util.text.codec.impl.StringDecoder
import com.q.bdo.StringDecoder2

class UsageRecorder : ResultCallback() {

    private val counter = UsageCounter()

    override fun onResult(batch: Batch) {
        val type = batch.name
        // The cast is unchecked, so a Batch that is not a ServerConfig throws here before anything
        // is logged or stored.
        val server = batch as ServerConfig
        val spaceId = server.getPath()
        val tag = ServerUrlHolder.TAG

        tag.logDebug(StringDecoder.decode(byteArrayOf(), 4), batch.toString())

        // One creation time serves every store update and the inserted record.
        val timestamp = batch.createdAt

        when {
            type == StringDecoder2.decode(byteArrayOf(), 158) -> {
                // The count is bumped before the check, so the first batch for a path gets 1 and
                // goes on, while the second gets 2 and is dropped.
                val update = counter.increment(StringDecoder.decode(byteArrayOf(), 43), spaceId)
                // Already seen for this key: skip
                if (update > 1) {
                    val msg = StringDecoder.decode(byteArrayOf(), 95)
                    tag.logWarn(msg, StringHelper.appendDecodedStringChar(byteArrayOf(), 32, StringBuilder(), type, ']'))
                    return
                }

                val intent = PrefsStoreFactory
                val pref = arrayOf(
                    intent.getPairStore(StringDecoder2.decode(byteArrayOf(), 166), server.getHost()),
                    intent.getSecondaryStore(StringDecoder.decode(byteArrayOf(), 110), server.getUsername())
                )

                // Both stores get the same update. Retries go up by 1, the port is added to
                // timeout, priority keeps the larger of itself and the port, and lastSync is
                // overwritten. For example, priority 5 and port 8 give priority 8.
                for (store in pref) {
                    store.retries += 1
                    store.timeout += server.getPort()
                    if (server.getPort() > store.priority) {
                        store.priority = server.getPort()
                    }
                    // Expiry is replaced only while it is below 1000. After it takes a timestamp
                    // of 1000 or more, later batches leave it fixed.
                    if (store.expiry < 1000L) {
                        store.expiry = timestamp
                    }
                    store.lastSync = timestamp
                }
            }
            type == StringDecoder.decode(byteArrayOf(), 207) -> {
                // Same flow as the branch above, with its own counter type and store names.
                val update = counter.increment(StringDecoder2.decode(byteArrayOf(), 227), spaceId)
                // Already seen for this key: skip
                if (update > 1) {
                    val msg = StringDecoder.decode(byteArrayOf(), 4)
                    tag.logWarn(msg, StringHelper.appendDecodedStringAndChar(byteArrayOf(), 34, StringBuilder(), type, ']'))
                    return
                }

                val intent = PrefsStoreFactory
                val pref = arrayOf(
                    intent.getPairStore(StringDecoder2.decode(byteArrayOf(), 99), server.getHost()),
                    intent.getSecondaryStore(StringDecoder2.decode(byteArrayOf(), 47), server.getUsername())
                )

                for (store in pref) {
                    store.retries += 1
                    store.timeout += server.getPort()
                    if (server.getPort() > store.priority) {
                        store.priority = server.getPort()
                    }
                    if (store.expiry < 1000L) {
                        store.expiry = timestamp
                    }
                    store.lastSync = timestamp
                }
            }
            else -> {
                // An unrecognized name returns here without touching the counter, the stores or
                // the database.
                val msg = StringDecoder.decode(byteArrayOf(), 199)
                tag.logWarn(msg, StringHelper.appendDecodedStringChar(byteArrayOf(), 161, StringBuilder(), type, ']'))
                return
            }
        }

        // Reached only on the first occurrence in a recognized branch. getHost fills both adt and
        // adtRaw, and aid gets the path that also served as the counter key.
        val local = AdPreRecord()
        local.evName = server.name
        local.adt = server.getHost()
        local.adtRaw = server.getHost()
        local.spaceId = server.getUsername()
        local.ecpm = server.getPort()
        local.aid = server.getPath()
        local.createdAt = server.createdAt
        AppDatabaseHolder.adDao.insertRecord(local)
    }
}
