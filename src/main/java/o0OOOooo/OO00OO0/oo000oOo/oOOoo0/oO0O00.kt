package o0OOOooo.OO00OO0.oo000oOo.oOOoo0

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures a generic type for JSON parsing: subclass it anonymously with the type as argument. */
abstract class oO0O00<T> {
    fun O0O0Oo(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
