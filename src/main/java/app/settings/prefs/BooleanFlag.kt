/*
 * Wraps one key of a PreferenceStore as an on/off flag; a key never written reads as disabled.
 */
package app.settings.prefs

class BooleanFlag(val key: String, private val store: PreferenceStore) {

    fun enable() = setEnabled(true)

    fun disable() = setEnabled(false)

    fun isDisabled() = !store.getBoolean(key, false)

    fun isEnabled() = store.getBoolean(key, false)

    fun setEnabled(value: Boolean) = store.putBoolean(key, value)

}
