package app.data.database

import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat

object PrefsStoreFactory {
    private val pairStores = ArrayMap<String, SettingsStore>()
    private val secondaryStores = ArrayMap<String, SettingsStore>()
    private val keyCache = SparseArrayCompat<String>(64)

    // Reuses the composed "scope:key" string, cached by its combined hash
    private fun buildKey(scope: String, key: String): String {
        val hash = key.hashCode() * 31 + scope.hashCode()
        var cached = keyCache.get(hash)
        if (cached.isNullOrEmpty()) {
            cached = "$scope:$key"
            keyCache.put(hash, cached)
        }
        return cached
    }

    fun getPairStore(scope: String, key: String): SettingsStore {
        val lookupKey = buildKey(scope, key)
        return pairStores[lookupKey] ?: synchronized(pairStores) {
            pairStores[lookupKey] ?: run {
                val store = PairPrefsStore(scope, key)
                pairStores[lookupKey] = store
                store
            }
        }
    }

    fun getSecondaryStore(scope: String, key: String): SettingsStore {
        val lookupKey = buildKey(scope, key)
        return secondaryStores[lookupKey] ?: synchronized(secondaryStores) {
            secondaryStores[lookupKey] ?: run {
                val store = SecondaryPairPrefsStore(scope, key)
                secondaryStores[lookupKey] = store
                store
            }
        }
    }
}
