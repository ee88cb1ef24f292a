package app.source

import app.download.model.LayerItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * One kind of junk that a scan job walks (app caches, leftovers of removed apps, APK files, ...):
 * [fetch] hands each app's found entries to the consumer, [filter] deletes an item's entries,
 * [release] stops a fetch that is running.
 */
abstract class ContentSource {

    abstract fun getName(): String

    abstract fun fetch(consumer: Consumer<LayerItem>): Boolean

    abstract fun filter(item: LayerItem): Boolean

    abstract fun release()
}
