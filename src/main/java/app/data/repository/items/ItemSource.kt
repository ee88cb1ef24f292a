package app.data.repository.items

import app.cache.entity.CleanRecord

/**
 * Singleton data source for junk item operations.
 * Delegates to [ItemRepository] for actual database access.
 */
class ItemSource {

    private val repository = ItemRepository()

    /** Returns all items from the database. */
    val all: List<CleanRecord>? get() = repository.getAll()

    /** Finds items whose package name does not match any of the given values. */
    fun findByKeys(v: List<String>): List<CleanRecord>? = repository.findByKeys(v)

    /** Finds items whose package name matches any of the given values. */
    fun findByNames(c: List<String>): List<CleanRecord>? = repository.findByNames(c)

    /**
     * Companion object providing singleton access.
     * Uses lazy initialization with synchronized thread-safety.
     */
    companion object {
        private val instanceLazy: ItemSource by lazy { ItemSource() }

        /** Returns the singleton instance. */
        fun getInstance(): ItemSource = instanceLazy
    }

    /**
     * Queries items filtered by category and packages.
     *
     * @param categories Package names.
     * @param type       Type filter value.
     */
    fun queryItems(categories: List<String>, type: Int): List<CleanRecord>? {
        return repository.queryItems(categories, type)
    }

    /**
     * Retrieves items matching a type value, excluding specified packages.
     *
     * @param configs Package name exclusions.
     * @param kind    Type filter value.
     */
    fun queryPaged(configs: List<String>, kind: Int): List<CleanRecord>? {
        return repository.queryPaged(configs, kind)
    }
}
