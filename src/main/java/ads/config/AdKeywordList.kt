/*
 * Supplies a keyword list read from stored settings and renders each property key as a label and
 * value pair for display.
 */
package ads.config

import app.renrimex.SettingsStore
import app.text.TextDecoder
import app.text.decoder.StringDecoder
import app.util2.StringHelper
import common.json.Json as JsonUtils
import java.util.Locale

class AdKeywordList : AdMetadata() {

    init {
        // Runs checkRom during construction, before any caller can use getKeys or toString.
        this.initialize()
    }

    private fun initialize() {
        checkRom()
    }

    // Stored keywords are a JSON array of strings; each one is lowercased.
    override fun getKeys(): List<String> {
        val sharedPref = SettingsStore.getString(StringDecoder.keywordsKey())
        var keys : List<String> = listOf();
        // A missing or empty setting, or a null parse result, leaves the list empty.
        if (!sharedPref.isNullOrEmpty()) {
            val parsed = JsonUtils.fromJsonList(sharedPref, String::class.java)
            if (parsed != null) {
                keys = parsed.map { it.lowercase(Locale.getDefault()) };
            }
        }
        return keys;
    }

    /**
     * Each key is labelled by its brandProperties entry or the key itself, joined by ':' to one of
     * two decoded strings chosen by comparing the property with a third, and entries are separated
     * by joinToString's default ", ".
     */
    override fun toString(): String =
        propertyKeys.joinToString { key ->
            StringHelper.concatCharBetween(brandProperties[key] ?: key, ':',
                if (getProperty(key) == com.q.bdo.StringDecoder.decode(byteArrayOf(), 39)) TextDecoder.decode(byteArrayOf(), 232) else com.q.bdo.StringDecoder.decode(byteArrayOf(), 200))
        }

}
