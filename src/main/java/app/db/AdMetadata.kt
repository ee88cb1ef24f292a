package app.db

class AdMetadata internal constructor(
    val key: String,
    val timestamp: Long
) {

    // Writes the timestamp under the key and returns the stored row.
    suspend fun insert(): KeyValueEntity {
        val entity = KeyValueEntity(key = key)
        entity.longValue = timestamp

        val createdAt = System.currentTimeMillis()
        entity.createdAt = createdAt
        entity.updatedAt = createdAt

        KvRepository.dao.upsert(entity)
        return entity
    }
}
