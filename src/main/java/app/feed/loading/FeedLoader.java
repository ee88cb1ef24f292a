/*
 * Loads a feed from CleanRecord lists keyed by string, delivering LayerItem values to an RxJava
 * Consumer for a given page count; stop halts loading.
 */
package app.feed.loading;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

import app.download.model.LayerItem;
import app.cache.entity.CleanRecord;

public interface FeedLoader {

    void loadFeed(
            Map<String, ? extends List<CleanRecord>> params,
            Consumer<LayerItem> onNext,
            int pageCount
    );

    void stop();
}
