/*
 * Holds an optional URL for the web screen. Any two AppSession instances compare equal whatever
 * their URLs, and toString builds its text from the URL through StringBuilderUtils.
 */
package app.web.ui

import app.util2.StringBuilderUtils
import java.util.Objects

class AppSession(val url: String? = null) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AppSession) return false
        Objects.requireNonNull(other)
        return true
    }

    // Sessions are not meant to be hashed.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString() = StringBuilderUtils.decodeStringChar(byteArrayOf(), 55, StringBuilder(), url, ')')
}
