/*
 * Keeps one app-wide font size level (1 to 3) and publishes it and its text scale factor as
 * LiveData. The singleton reads the stored level when first created, and advanceLevel writes the
 * new level to KvStore and pushes it to observers. The scale LiveData is built lazily on first
 * request by mapping each level to a float.
 */
package app.fontscale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.storage.kv.KvStore
import app.common.strings.StringDecoder

class FontScaleManager2 private constructor() {
    private val levelData = MutableLiveData<Int>()

    private val scaleLazy = lazy {
        getLevelData().map { scaleForLevel(it) }
    }

    init {
        levelData.value = readLevel()
    }

    fun getScaleLiveData(): LiveData<Float> = scaleLazy.value

    /**
     * Zero-based: a stored 3 gives 2, and an unknown stored value gives 1.
     */
    fun getLevelIndex(): Int = readLevel() - 1

    /**
     * Stores and publishes level + 1, so passing 1 yields level 2 and scale 1.2; LiveData.setValue
     * must be called on the main thread.
     */
    fun advanceLevel(level: Int) {
        val next = level + 1
        KvStore.instance.putInt(next)
        levelData.value = next
    }

    fun getLevelData(): LiveData<Int> = levelData

    // Unknown stored values fall back to the default level.
    private fun readLevel(): Int {
        val level = KvStore.instance.level
        return when (level) {
            LEVEL_SMALL, DEFAULT_LEVEL, LEVEL_LARGE -> level
            else -> DEFAULT_LEVEL
        }
    }

    /**
     * Any level outside 1 to 3 gets the medium scale, the same as level 2.
     */
    fun scaleForLevel(level: Int): Float = when (level) {
        LEVEL_SMALL -> SCALE_SMALL
        2 -> SCALE_MEDIUM
        LEVEL_LARGE -> SCALE_LARGE
        else -> SCALE_MEDIUM
    }

    companion object {
        @JvmField
        val fontScaleKey = StringDecoder.decode(byteArrayOf(), 168)

        private val instanceLazy = lazy { FontScaleManager2() }
        val instance: FontScaleManager2 get() = instanceLazy.value

        const val SCALE_SMALL = 1.0f
        const val SCALE_MEDIUM = 1.2f
        const val SCALE_LARGE = 1.3f

        const val LEVEL_SMALL = 1
        const val DEFAULT_LEVEL = 2
        const val LEVEL_LARGE = 3
    }
}
