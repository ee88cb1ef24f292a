/*
 * Implements ItemRepository so that each operation logs through MessageLogger with
 * SessionTokenStore and then gives a fixed answer: the loaders hand their callback a Resource
 * built only from a message, the flag checks return false, the fragment factories return null, and
 * checkPermission reports false. No state is kept between calls, so the methods can run in any
 * order and any number of times. Their inputs (page numbers, tab items, fragment ids) are never
 * read, and accept is called before each method returns.
 */
package app.analytics.delegate

import androidx.fragment.app.Fragment
import app.analytics.model.EventPayload
import app.analytics.model.TextPair as Item
import app.common.text.codec.bytes.ByteStringDecoder
import app.download.model.Callback
import app.download.model.Resource
import app.log4.MessageLogger
import app.session.SessionTokenStore
import com.q.bdo.StringDecoder

class AnalyticsDelegateImpl : ItemRepository {

    override fun loadItems(paramCallback: Callback<Resource<MutableList<EventPayload>>>) {

        MessageLogger.log(SessionTokenStore, ByteStringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 231))

        // Resource.create gets only a message and no list, so callers get no EventPayload items
        // here, whatever status create assigns.
        paramCallback.accept(Resource.create(message = ByteStringDecoder.decode(byteArrayOf(), 63)))
    }

    /**
     * paramInt is ignored, so every page yields the same message-only Resource.
     */
    override fun loadItemsPage(paramInt: Int, paramCallback: Callback<Resource<MutableList<EventPayload>>>) {

        MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 241), ByteStringDecoder.decode(byteArrayOf(), 125))

        paramCallback.accept(Resource.create(message = ByteStringDecoder.decode(byteArrayOf(), 230)))
    }

    override fun isLegacyWidgetEnabled(): Boolean {

        MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 94))

        return false
    }

    override fun loadItemsForTab(paramEventPayload: Item, paramInt: Int, paramCallback: Callback<Resource<MutableList<EventPayload>>>) {

        MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 126))

        paramCallback.accept(Resource.create(message = StringDecoder.decode(byteArrayOf(), 47)))
    }

    /**
     * The answer comes through the callback rather than a return value, and it is always false.
     */
    override fun checkPermission(paramCallback: Callback<Boolean>) {

        MessageLogger.log(SessionTokenStore, ByteStringDecoder.decode(byteArrayOf(), 144), ByteStringDecoder.decode(byteArrayOf(), 103))

        paramCallback.accept(false)
    }

    /**
     * Returns null for any paramInt and paramString, so callers must cope with a missing Fragment.
     */
    override fun createFragment(paramInt: Int, paramString: String): Fragment? {

        MessageLogger.log(SessionTokenStore, ByteStringDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 60))

        return null
    }

    override fun isEnabled(): Boolean {

        MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 252))

        return false
    }

    override fun createDetailFragment(paramString1: String, paramString2: String): Fragment? {

        MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 93), ByteStringDecoder.decode(byteArrayOf(), 110))

        return null
    }

    override fun isCustomWidgetAvailable(): Boolean {

        MessageLogger.log(SessionTokenStore, ByteStringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 80))

        return false
    }

    /**
     * Unlike the other loaders, this one uses the Item (TextPair) list type, but it also answers
     * with a message-only Resource.
     */
    override fun loadCategory(paramInt: Int, paramCallback: Callback<Resource<MutableList<Item>>>) {

        MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 8), ByteStringDecoder.decode(byteArrayOf(), 126))

        paramCallback.accept(Resource.create(message = StringDecoder.decode(byteArrayOf(), 195)))
    }

    companion object {

        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 198)
    }
}
