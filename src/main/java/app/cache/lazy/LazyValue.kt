/*
 * Lazily computes a value once via double-checked locking on a volatile field, and the setters
 * bypass the lock and overwrite it.
 */
package app.cache.lazy

import com.q.bdo.StringDecoder

/**
 * 懒加载值基类
 * 提供带锁的懒加载机制
 */
abstract class LazyValue<T> {
    companion object {
        @JvmField
        val label = StringDecoder.decode(byteArrayOf(), 250)
    }
    
    @Volatile
    private var value: T? = null
    
    private val lock = Any()
    
    /**
     * 设置值
     */
    fun setValue(value: T) {
        this.value = value
    }
    
    /**
     * 获取值（如果不存在则计算）
     */
    fun getOrCompute(): T {
        // 已有值则直接返回，否则在锁内计算并保存
        value?.let { return it }
        
        synchronized(lock) {
            // Rechecks under the lock so a thread that lost the race returns the winner's value,
            // and a null result is not cached, so it is recomputed.
            value?.let { return it }
            return compute().also { value = it }
        }
    }
    
    /** 获取值（同 getOrCompute） */
    fun getValue(): T = getOrCompute()

    /**
     * 获取当前值（可能为 null）
     */
    fun getValueRaw(): T? = value
    
    /**
     * 设置值（raw 方法）
     */
    fun setValueRaw(value: T) {
        this.value = value
    }
    
    /**
     * 计算值（子类实现）
     */
    abstract fun compute(): T
}
