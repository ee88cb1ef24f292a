/*
 * Turns an object into text, saves it as a key-value entity off the main thread, and returns that
 * entity.
 */
package app.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存一项至数据库（协程版）
 * @param id 唯一标识
 * @param obj 可转换为常规文本字符串的对象
 * @return [KeyValueEntity]
 */
suspend fun saveEntry(id: String, obj: Any): KeyValueEntity {
    return withContext(Dispatchers.IO) {
        // Text is kept as-is; any other object becomes Gson JSON.
        val text = if (obj is CharSequence) obj.toString() else GsonHolder.gsonLazy.value.toJson(obj)
        // One timestamp feeds both fields, so they match exactly.
        val now = System.currentTimeMillis()
        KeyValueEntity(id).apply {
            createdAt = now
            updatedAt = now
            this.text = text

            KvRepository.dao.upsert(this)
        }
    }
}
