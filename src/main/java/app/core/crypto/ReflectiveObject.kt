package app.core.crypto

/** Reflection calls whose failures come back as a null result instead of an exception. */
object ReflectiveObject {

    class ClassInvoker private constructor(private val type: Class<*>?, private val value: Any?) {

        /** Calls a method by name with the given parameter types. */
        fun callMethod(name: String, types: Array<Class<*>>, vararg args: Any?): ClassInvoker = call {
            val owner = type ?: value?.javaClass ?: return@call null
            owner.findMethod(name, types).invoke(value, *args)
        }

        /** Calls a method by name; the parameter types are taken from the arguments. */
        fun callWithArgs(name: String, vararg args: Any): ClassInvoker =
            callMethod(name, Array(args.size) { args[it].javaClass }, *args)

        fun unwrap(): Any? = value

        private inline fun call(block: () -> Any?): ClassInvoker =
            try {
                ClassInvoker(null, block())
            } catch (e: Exception) {
                ClassInvoker(null, null)
            }

        private fun Class<*>.findMethod(name: String, types: Array<Class<*>>): java.lang.reflect.Method {
            var c: Class<*>? = this
            while (c != null) {
                try {
                    return c.getDeclaredMethod(name, *types).apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                    c = c.superclass
                }
            }
            return getMethod(name, *types)
        }

        companion object {
            /** Static calls on the class of that name (null result when it is absent). */
            @JvmStatic
            fun forName(className: String): ClassInvoker =
                ClassInvoker(runCatching { Class.forName(className) }.getOrNull(), null)

            /** Calls on an object. */
            @JvmStatic
            fun wrap(target: Any?): ClassInvoker = ClassInvoker(null, target)
        }
    }
}
