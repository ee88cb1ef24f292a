/*
 * Keeps a lazy TipDao. The first access runs TipDaoProvider, and later accesses reuse the result.
 */
package app.data.db

object DatabaseHolder {
    @JvmField
    val databaseLazy = lazy(TipDaoProvider)
}
