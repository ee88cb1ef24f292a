package app.config.error

import com.q.bdo.StringDecoder

/**
 * Lazily created value kept in a volatile field.
 *
 * The value can be pre-set via [setValue] or [setRawValue]. Subclasses supply the factory via [create].
 */
abstract class LazyValue<T> {

  private val lock = Any()

  @Volatile
  private var value: T? = null

  /** Subclasses must provide a factory that builds the managed instance on demand. */
  abstract fun create(): T

  /** Replaces the cached value without calling [create]. */
  fun setValue(value: T?): Unit {
    this.value = value
  }

  /** Replaces the cached value without calling [create]. */
  fun setRawValue(value: T?) {
    this.value = value
  }

  val rawValue: T? get() = value

  /** Returns the cached value, creating it when none is set. */
  fun getOrCreate(): T {
    value?.let { return it }
    synchronized(lock) {
      value?.let { return it }
      val created = create()
      value = created
      return created
    }
  }

  companion object {
    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), 139)
  }
}
