/*
 * Loads flat key/value entries from an XML document whose root element tag is fileName, with
 * subclasses supplying the input stream and AssetLoader reading it from app assets. loadEntries
 * parses the whole stream with a pull parser, then replaces the entry list and rebuilds the key
 * map. getEntries loads lazily while the list is empty and logs failures. getValue reads only the
 * map, so it returns empty strings until a load has succeeded.
 */
package app.sdk.api.system

import android.content.Context
import app.base.framework.AppContextHolder as AppContext
import app.log2.Logger
import app.util.codec.text.impl.StringCipher
import app.util.strings.builder.StringBuilders
import com.q.bdo.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.io.InputStreamReader

abstract class AbstractXmlLoader {

    /**
     * One child element: the key is its tag name and the value is its text, or "" if it has none.
     */
    data class Entry(var key: String, var value: String)

    /**
     * An empty list tells getEntries that nothing has loaded yet.
     */
    private var entries: List<Entry> = ArrayList()
    /**
     * For duplicate tag names the later entry overwrites the earlier one, so lookups return the
     * last one.
     */
    private val entryMap = HashMap<String, Entry>(16)

    /** 包含所有条目的 XML 根元素的标签名。 */
    abstract val fileName: String
    /** 打开包含 XML 的输入流。 */
    abstract fun openStream(): InputStream

    val context: Context
        get() {
            return AppContext.getApplication()
        }

    /**
     * Starts on the root start tag and reads until the root end tag. Each child start tag opens an
     * Entry, and its end tag appends it. Example: <cfg><a>1</a><b/></cfg> with fileName "cfg"
     * gives [a="1", b=""].
     */
    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        // Throws XmlPullParserException unless the parser is on a start tag named fileName.
        parser.require(XmlPullParser.START_TAG, null, fileName)
        val entries = ArrayList<Entry>()
        var currentEntry: Entry? = null

        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.END_TAG && parser.name == fileName) {
                return entries
            }

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (currentEntry != null) {
                        skipTag(parser)
                    }
                    val key = parser.name
                    currentEntry = Entry(key, "")
                }
                XmlPullParser.END_TAG -> {
                    if (currentEntry != null) {
                        entries.add(currentEntry)
                    }
                    // Because this is reset, an end tag with no open entry adds nothing.
                    currentEntry = null
                }
                XmlPullParser.TEXT -> {
                    if (currentEntry != null) {
                        // Each text event overwrites the value, so the last text chunk before the
                        // end tag is kept.
                        currentEntry.value = parser.text ?: ""
                    }
                }
            }
        }
    }

    /**
     * Depth counting consumes nested elements and stops after the matching end tag. Example:
     * <x><y/></x> goes 1→2→1→0.
     */
    private fun skipTag(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * Exceptions propagate to the caller. New results are published only after a full parse, so a
     * failed load leaves the previous entries in place.
     */
    fun loadEntries() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 166), false)
        openStream().use { inputStream ->
            InputStreamReader(inputStream, StringCipher.decode(byteArrayOf(), 191)).use { reader ->
                parser.setInput(reader)
                // 跳到第一个开始标签
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                val newEntries = parseEntries(parser)
                // The list and map are swapped together under the instance lock.
                synchronized(this) {
                    entries = newEntries
                    entryMap.clear()
                    for (entry in newEntries) {
                        entryMap[entry.key] = entry
                    }
                }
            }
        }
    }

    /**
     * On failure it logs with fileName and returns the current list, which may be empty. An empty
     * result causes a retry on every call.
     */
    fun getEntries(): List<Entry> {
        if (entries.isEmpty()) {
            try {
                loadEntries()
            } catch (e: Exception) {
                Logger.logFormat(
                    e,
                    StringBuilders.appendDecoded(
                        byteArrayOf(),
                        112,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 54)).append(fileName)
                    )
                )
            }
        }
        return entries
    }

    /**
     * Never triggers a load. Missing keys and unloaded state both yield "".
     */
    fun getValue(key: String): String {
        val entry = entryMap[key]
        return entry?.value ?: ""
    }

    /**
     * Asset 变体：从应用资产目录加载 XML。
     */
    class AssetLoader(private val assetName: String, override val fileName: String) : AbstractXmlLoader() {
        override fun openStream(): InputStream {
            // Throws IOException for an unknown asset name, which getEntries logs.
            return context.assets.open(assetName)
        }
    }

    companion object {
        /**
         * 创建从资产加载的 AbstractXmlLoader 实例。
         *
         * @param assetName 资产目录中的文件名
         * @param fileName  XML 根元素标签名
         * @return AssetLoader 实例
         */
        @JvmStatic
        fun create(assetName: String, fileName: String): AbstractXmlLoader {
            return AssetLoader(assetName, fileName)
        }
    }
}
