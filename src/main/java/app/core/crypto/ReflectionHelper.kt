/*
 * Looks up methods and fields by name on one stored class through reflection, makes them
 * accessible, and then either invokes them or reads their value. setTargetClass must run first: it
 * stores the class in shared object state that every later lookup reads, and it returns the object
 * so calls can be chained. Any lookup or call failure is caught and becomes a null result instead
 * of an exception.
 */
package app.core.crypto

import app.log2.Logger
import app.text.codec.core.impl.TextDecoder
import com.q.bdo.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectionHelper {
    private val logTag = StringDecoder.decode(byteArrayOf(), 93)
    /**
     * Shared by all callers; while it is null, the non-null assertion throws inside the try
     * blocks, so lookups print a stack trace and return null.
     */
    private var targetClass: Class<*>? = null

    private fun findMethod(name: String, paramTypes: Array<Class<*>>): Method? {
        return try {
            // The declared lookup finds members of any visibility on this class only; the
            // getMethod fallback adds public members inherited from supertypes.
            targetClass!!.getDeclaredMethod(name, *paramTypes).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getMethod(name, *paramTypes).apply { isAccessible = true }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun findField(name: String): Field? {
        return try {
            targetClass!!.getDeclaredField(name).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getField(name).apply { isAccessible = true }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

            /**
             * Parameter types come from each argument's runtime class, so an argument of 5 maps to
             * Integer and matches only a method declared with a boxed Integer parameter.
             */
            private fun toClassArray(args: Array<Any>): Array<Class<*>> {
        return args.map { it.javaClass }.toTypedArray()
    }

    /**
     * Passing null as obj invokes a static method; the result is null when the method isn't found,
     * the call throws, or the method itself returns null.
     */
    fun <T> invokeMethod(obj: Any? = null, name: String, args: Array<Any>): T? {
        try {
            return findMethod(name, toClassArray(args))?.invoke(obj, *args) as? T
        } catch (e: Exception) {
            Logger.logDebugDeprecated(
                StringDecoder.decode(byteArrayOf(), 231),
                TextDecoder.decode(byteArrayOf(), 114) +
                        e.message
            )
        }
        return null
    }

    fun <T> getFieldValue(obj: Any? = null, name: String): T? {
        try {
            return findField(name)?.get(obj) as? T
        } catch (e: Exception) {
            Logger.logDebugDeprecated(
                TextDecoder.decode(byteArrayOf(), 16),
                StringDecoder.decode(byteArrayOf(), 229) +
                        e.message
            )
        }
        return null
    }

    fun setTargetClass(clazz: Class<*>): ReflectionHelper {
        targetClass = clazz
        return this
    }
}
