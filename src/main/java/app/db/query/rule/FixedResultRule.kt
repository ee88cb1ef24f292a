package app.db.query.rule

import app.attribution.sync.Batch
import app.util2.StringHelper

class FixedResultRule(private val message: String) : TaskFactory() {
    override fun getKey(): String = StringHelper.decode(byteArrayOf(), 95)

    override fun createTask(batch: Batch): LookupResult {
        return LookupResult.create(message)
    }
}
