/*
 * Calls methods on a Context by reflection, taking class and method names from encoded strings at
 * run time. Both functions resolve parameter types with Class.forName and find a public method,
 * inherited ones included, with getMethod. They then invoke it on the context. A missing class, a
 * missing method, or an exception raised by the invoked method is caught and logged at debug
 * level. Callers therefore never see failures and get no sign of whether the call succeeded.
 */
@file:JvmName("ContextMethodInvoker")

package app.reflect.logging

import android.content.Context
import app.binding4.LogUtils
import app.text.codec.internal.impl.TextDecoder
import com.q.bdo.StringDecoder

// Looks up a public method on the context's class by reflection and invokes it; failures are only logged.
fun invokeWithObject(context: Context, argument: Any) {
    val ctxClass: Class<*> = context.javaClass
    try {
        val argClass = Class.forName(StringDecoder.decodeText(byteArrayOf(), 191))
        val method = ctxClass.getMethod(TextDecoder.decodeText(byteArrayOf(), 208), argClass)
        method.isAccessible = true
        method.invoke(context, argument)
    } catch (t: Throwable) {
        LogUtils.logDebugThrowable(StringDecoder.decodeText(byteArrayOf(), 83), StringDecoder.decodeText(byteArrayOf(), 93), t)
    }
}

/**
 * Two-parameter form of invokeWithObject. The arguments must match the resolved classes in order;
 * otherwise invoke throws IllegalArgumentException, which is only logged.
 */
fun invokeWithTwoArgs(context: Context, first: Any, second: Any) {
    val ctxClass: Class<*> = context.javaClass
    try {
        val firstClass = Class.forName(
            StringDecoder.decodeText(
                byteArrayOf(
                    -79, -33, -71, -58, -95, -10, -128, 5, 70, 69, 25, -12, -39, -3, -21, 82, -112,
                    122, -73, -77, 31, 106, -7, 73, 29, -53, -4, -18, 3, -56, 124, 54, 68
                ),
                202
            )
        )
        val secondClass = Class.forName(TextDecoder.decodeText(byteArrayOf(), 3))
        val method = ctxClass.getMethod(
            TextDecoder.decodeText(
                byteArrayOf(
                    81, 105, 100, 67, 74, 108, 48, 88, 89, 76, 110, 76, 119, 112, 78, 118, 84, 110,
                    74, 49, 107, 65, 61, 61, 10
                ),
                150
            ),
            firstClass,
            secondClass
        )
        method.isAccessible = true
        method.invoke(context, first, second)
    } catch (t: Throwable) {
        LogUtils.logDebugThrowable(StringDecoder.decodeText(byteArrayOf(), 128), StringDecoder.decodeText(byteArrayOf(), 179), t)
    }
}
