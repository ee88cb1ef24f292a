/*
 * Tagged holder of an optional value and name; each subclass fixes its flags so exactly one of
 * isNamed, isPresent and isEmpty is true.
 */
package app.lifecycle.rx

sealed class ValueHolder<out T>(val value: T?, private val name: String?) {

    /**
     * Checks only nullness, apart from the flags: EmptyValue("x") has hasValue() true while
     * isEmpty is also true.
     */
    open fun hasValue(): Boolean = value != null

    fun getName(): String? = name

    abstract val isNamed: Boolean

    abstract val isPresent: Boolean

    abstract val isEmpty: Boolean

    /**
     * Always carries a non-null name, while its value may be null.
     */
    class NamedValue<T>(name: String, value: T? = null) : ValueHolder<T>(value, name) {
        override val isNamed: Boolean = true
        override val isPresent: Boolean = false
        override val isEmpty: Boolean = false
    }

    class EmptyValue<T>(value: T? = null) : ValueHolder<T>(value, null) {
        override val isNamed: Boolean = false
        override val isPresent: Boolean = false
        override val isEmpty: Boolean = true
    }

    /**
     * Nullability follows T, so PresentValue<String?>(null) has isPresent true but hasValue()
     * false.
     */
    class PresentValue<T>(value: T) : ValueHolder<T>(value, null) {
        override val isNamed: Boolean = false
        override val isPresent: Boolean = true
        override val isEmpty: Boolean = false
    }
}
