/*
 * Base StatusSource with defaults: always ready, activation ignored, weight 1 in both states;
 * subclasses give tag, enablement and delay.
 */
package app.background.scheduler

import app.common.util.text.codec.StringCodec

/**
 * 状态源基类
 */
abstract class StatusBase : StatusSource {
    
    override fun isReady(): Boolean = true
    
    override fun setActive(active: Boolean) {
        // 默认不实现
    }
    
    override fun getWeight(active: Boolean): Int = 1
    
    /**
     * Clamps index to the list ends: size 3 with index 5 reads item 2, index -1 reads item 0; an
     * empty list throws.
     */
    fun <T> getClampedItem(list: List<T>, index: Int): T {
        val size = list.size
        val clampedIndex = when {
            index < 0 -> 0
            index >= size -> size - 1
            else -> index
        }
        return list[clampedIndex]
    }
    
    abstract override val tag: String?
    
    abstract override suspend fun checkEnabled(): Boolean
    
    abstract override fun getDelay(mode: Int): Long
    
    companion object {
        @JvmField
        val tagLabel = StringCodec.decode(byteArrayOf(), 122)
    }
}
