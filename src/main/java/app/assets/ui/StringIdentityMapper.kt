/*
 * Returns the given string unchanged, typed as a CharSequence for such callers.
 */
package app.assets.ui

object StringIdentityMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return value
    }
}
