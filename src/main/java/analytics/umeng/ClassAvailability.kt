package analytics.umeng

import app.common.text.codec.bytes.StringDecoder

/**
 * ClassAvailability checks whether an optional class is present at runtime,
 * so it can be tested before attempting to use it.
 *
 * Example usage:
 * ```
 * if (ClassAvailability.isAvailable()) {
 *     // Class is available, safe to use
 * } else {
 *     // Class is not available, use alternative approach
 * }
 * ```
 */
class ClassAvailability private constructor() {

    companion object {
        @JvmStatic
        fun isAvailable(): Boolean {
            return runCatching {
                Class.forName(StringDecoder.decode(byteArrayOf(), 34))
            }.isSuccess
        }
    }
}
