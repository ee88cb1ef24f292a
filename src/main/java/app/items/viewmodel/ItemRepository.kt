package app.items.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.media.provider.ImageProvider
import app.media.provider.MediaStoreRepository
import app.media.provider.MediaStoreVideos
import app.player.model.MediaItem
import app.player.model.TradeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photos and videos that the swipe clean-up shows, read from the media store.
 */
class ItemRepository {

    val history = MutableLiveData<List<TradeRecord>>()
    val results = MutableLiveData<List<TradeRecord>>()
    val items = MutableLiveData<List<TradeRecord>>()
    val suggestions = MutableLiveData<List<MediaItem>>()

    /** Loads the photos of the bucket [query] into [results]. */
    suspend fun loadItems(context: Context, query: String, offset: Int, limit: Int) {
        results.postValue(withContext(Dispatchers.IO) { MediaStoreRepository().queryImages(context, query, offset, limit) })
    }

    /** Loads the videos of the bucket [query] into [items]. */
    suspend fun loadHistory(context: Context, query: String, offset: Int, limit: Int) {
        items.postValue(withContext(Dispatchers.IO) { MediaStoreVideos().queryVideos(context, query, offset, limit) })
    }

    /** Loads the photo albums into [suggestions]. */
    suspend fun loadSuggestions(context: Context) {
        suggestions.postValue(withContext(Dispatchers.IO) { ImageProvider().loadGalleries(context) })
    }

    /** Loads the photos of [imageBucket] and the videos of [videoBucket], newest first. */
    suspend fun searchItems(context: Context, imageBucket: String, offset: Int, limit: Int, videoBucket: String) {
        history.postValue(query(context, imageBucket, offset, limit, videoBucket))
    }

    /** Loads the media again from the record whose id is [key], where the last session stopped. */
    suspend fun loadCachedItems(context: Context, key: String) {
        val items = query(context, ALL_IMAGES, 1, Int.MAX_VALUE, ALL_VIDEOS)
        val start = items.indexOfFirst { it.userId.toString() == key }
        history.postValue(if (start > 0) items.subList(start, items.size) else items)
    }

    private suspend fun query(context: Context, imageBucket: String, offset: Int, limit: Int, videoBucket: String) =
        withContext(Dispatchers.IO) {
            (MediaStoreRepository().queryImages(context, imageBucket, offset, limit) +
                MediaStoreVideos().queryVideos(context, videoBucket, offset, limit))
                .sortedByDescending { it.parentId ?: 0L }
        }

    companion object {
        private val ALL_IMAGES = com.q.bdo.StringDecoder.decode(byteArrayOf(), 128)
        private val ALL_VIDEOS = app.core.text.codec.impl.StringCodec.decode(byteArrayOf(), 242)
    }
}
