// Stands in for a helper of the app that its callers name: builder and arithmetic helpers.
package app.common.utils

object StringBuilderUtils {
    object StringHelper {
        @JvmStatic
        fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String = builder.append(value).append(ch).toString()
        @JvmStatic
        fun lerpScaled(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
    }
}
