// Stands in for a hidden-string helper of the app: the hidden text stays hidden. Its member takes
// no key, so it hands back digits made from its own name in place of its text.
package com.runtime.env

object TagProvider {
    @JvmStatic
    fun tag(): String = "tag".hashCode().toUInt().toString()
}
