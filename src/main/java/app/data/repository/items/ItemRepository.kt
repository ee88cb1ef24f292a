package app.data.repository.items

import app.cache.entity.CleanRecord
import app.database.dao.JunkDao
import app.renrimex.StringCipher as AesCipher
import app.util.TextDecoder
import com.app.database.AppDatabase
import com.app.strings.StringDecoder

/**
 * Repository for junk records.
 * Uses lazy initialization for DAO access and decrypts the stored paths on read.
 */
class ItemRepository {

    /** Decrypts the file and root path of each record and removes a fixed substring from them. */
    private fun sanitizeItems(items: List<CleanRecord>?): List<CleanRecord>? {
        items?.forEach { entity ->
            val rawPath = entity.filePath
            val rawRoot = entity.rootPath
            if (!rawPath.isNullOrEmpty()) {
                val decrypted = AesCipher.decryptString(rawPath)
                entity.filePath = decrypted.replace(TextDecoder.decode(byteArrayOf(), 215), "")
            }
            if (!rawRoot.isNullOrEmpty()) {
                val dec = AesCipher.decryptString(rawRoot)
                entity.rootPath = dec.replace(StringDecoder.decode(byteArrayOf(), 6), "")
            }
        }
        return items
    }

    private val daoLazy: JunkDao by lazy { AppDatabase.getInstance().junkDbDao() }

    private fun getDao(): JunkDao = daoLazy

    /**
     * Queries items filtered by category and packages.
     *
     * @param pkgs Package names.
     * @param type Type filter value.
     */
    fun queryItems(pkgs: List<String>, type: Int): List<CleanRecord>? {
        return sanitizeItems(getDao().getJunkByCategoryAndPackages(pkgs, type))
    }

    /**
     * Retrieves items matching a type value, excluding specified packages.
     *
     * @param configs Package name exclusions.
     * @param kind    Type filter value.
     */
    fun queryPaged(configs: List<String>, kind: Int): List<CleanRecord>? {
        return sanitizeItems(getDao().getJunkByCategoryExcludingPackages(configs, kind))
    }

    /** Returns all items from the database. */
    fun getAll(): List<CleanRecord>? {
        return sanitizeItems(getDao().getAllJunk())
    }

    /**
     * Finds items whose package name matches any of the given values.
     *
     * @param codes Package names to include.
     */
    fun findByNames(codes: List<String>): List<CleanRecord>? {
        return sanitizeItems(getDao().getJunkByPackages(codes))
    }

    /**
     * Finds items whose package name does not match any of the given values.
     *
     * @param codes Package names to exclude.
     */
    fun findByKeys(codes: List<String>): List<CleanRecord>? {
        return sanitizeItems(getDao().getJunkExcludingPackages(codes))
    }
}
