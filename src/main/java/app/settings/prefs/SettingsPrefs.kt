/*
 * Keeps a set of string, int and long values in one private SharedPreferences file and reads them
 * back, through one lazily created shared instance. init(context) must run before any getter or
 * setter, since all of them go through prefs, which throws while the file is still unopened. Each
 * accessor works out its key on every call by passing a byte array and an int to KeyDecoder or
 * StringDecoder. It then either reads with a default or writes through edit() and apply().
 */
package app.settings.prefs

import android.content.Context
import android.content.SharedPreferences
import app.common.security.codec.impl.KeyDecoder
import app.common.util.strings.StringBuilderUtils
import com.shield.strings.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves the companion's lazy value as the only way to get an instance, so
 * every caller shares the one opened file.
 */
class SettingsPrefs private constructor() {
    /**
     * Stays null until init runs, and is assigned at most once because of the guard in init.
     */
    private var sharedPreferences: SharedPreferences? = null

    // Only usable after init(context) has been called
    private val prefs: SharedPreferences
        /**
         * The !! throws NullPointerException if a getter or setter runs before init.
         */
        private get() = sharedPreferences!!
    /**
     * Gives back the stored string, or the empty-string default when the key is absent, so callers
     * cannot tell "never set" from "set to empty".
     */
    val stringA: String
        get() = prefs.getString(KeyDecoder.decode(byteArrayOf(), 93), "")!!
    fun setStringA(string: String) {
        // apply() changes the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        prefs.edit().putString(KeyDecoder.decode(byteArrayOf(), 202), string).apply()
    }

    fun setStringB(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 25), string).apply()
    }

    fun setIntA(`val`: Int) {
        prefs.edit().putInt(KeyDecoder.decode(byteArrayOf(), 138), `val`).apply()
    }

    val stringB: String
        get() = prefs.getString(KeyDecoder.decode(byteArrayOf(), 82), "")!!

    fun setLongA(`val`: Long) {
        prefs.edit().putLong(KeyDecoder.decode(byteArrayOf(), 40), `val`).apply()
    }

    fun setStringC(string: String) {
        prefs.edit().putString(KeyDecoder.decode(byteArrayOf(), 166), string).apply()
    }

    /**
     * Longs default to 0 when absent, and the same holds for longB and longC.
     */
    val longA: Long
        get() = prefs.getLong(KeyDecoder.decode(byteArrayOf(), 148), 0)

    val stringJ: String
        get() = prefs.getString(KeyDecoder.decode(byteArrayOf(), 128), "")!!

    fun setStringD(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 213), string).apply()
    }

    val longB: Long
        get() = prefs.getLong(StringDecoder.decode(byteArrayOf(), 203), 0)

    fun setStringE(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 36), string).apply()
    }

    /**
     * The default of -1 lets callers tell an unset value from a stored 0, and intB and intD do the
     * same.
     */
    val intA: Int
        get() = prefs.getInt(KeyDecoder.decode(byteArrayOf(), 26), -1)

    fun setStringF(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 44), string).apply()
    }

    fun setLongB(`val`: Long) {
        prefs.edit().putLong(KeyDecoder.decode(byteArrayOf(), 138), `val`).apply()
    }

    fun getStringG(): String {
        return prefs.getString(StringDecoder.decode(byteArrayOf(), 85), "")!!
    }

    val stringC: String
        get() = prefs.getString(StringDecoder.decode(byteArrayOf(), 141), "")!!

    fun setStringH(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 101), string).apply()
    }

    fun setIntB(`val`: Int) {
        prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), 133), `val`).apply()
    }

    fun setIntC(`val`: Int) {
        prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), 205), `val`).apply()
    }

    val intB: Int
        get() = prefs.getInt(StringDecoder.decode(byteArrayOf(), 208), -1)

    fun setIntD(`val`: Int) {
        prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), 213), `val`).apply()
    }

    val stringF: String
        get() = prefs.getString(StringDecoder.decode(byteArrayOf(), 168), "")!!

    fun setStringI(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 221), string).apply()
    }

    fun setStringJ(string: String) {
        prefs.edit().putString(KeyDecoder.decode(byteArrayOf(), 65), string).apply()
    }

    val stringD: String
        get() = prefs.getString(StringDecoder.decode(byteArrayOf(), 29), "")!!

    val stringE: String
        get() = prefs.getString(KeyDecoder.decode(byteArrayOf(), 180), "")!!

    /**
     * Unlike the other int getters, this one defaults to 0, so an unset key and a stored 0 look
     * the same.
     */
    val intC: Int
        get() = prefs.getInt(StringDecoder.decode(byteArrayOf(), 116), 0)

    fun setStringK(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 207), string).apply()
    }

    val stringH: String
        get() = prefs.getString(KeyDecoder.decode(byteArrayOf(), 73), "")!!

    val stringI: String
        get() = prefs.getString(StringDecoder.decode(byteArrayOf(), 3), "")!!

    val stringK: String
        get() = prefs.getString(StringDecoder.decode(byteArrayOf(), 243), "")!!

    val stringL: String
        get() = prefs.getString(KeyDecoder.decode(byteArrayOf(), 136), "")!!

    fun setLongC(`val`: Long) {
        prefs.edit().putLong(StringDecoder.decode(byteArrayOf(), 161), `val`).apply()
    }

    fun setStringL(string: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 135), string).apply()
    }

    fun setStringM(string: String) {
        prefs.edit().putString(KeyDecoder.decode(byteArrayOf(), 45), string).apply()
    }

    val intD: Int
        get() = prefs.getInt(StringDecoder.decode(byteArrayOf(), 147), -1)

    val longC: Long
        get() = prefs.getLong(KeyDecoder.decode(byteArrayOf(), 137), 0)

    // Opens the preferences file named after the package once; later calls are ignored
    fun init(context: Context) {
        // Because of this early return, a later call with a different context keeps the file
        // opened first.
        if (sharedPreferences != null) return
        // The file name is the package name with a decoded suffix appended, so apps with different
        // packages open different files, and MODE_PRIVATE keeps the file to this app.
        sharedPreferences = context.getSharedPreferences(
            StringBuilderUtils.newBuilderOf(context.packageName)
                .append(KeyDecoder.decode(byteArrayOf(), 183)).toString(),
            Context.MODE_PRIVATE
        )
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so threads racing on first access still build
         * only one instance.
         */
        private val instanceLazy = lazy { SettingsPrefs() }

        @JvmStatic
        val instance: SettingsPrefs
            get() = instanceLazy.value
    }
}
