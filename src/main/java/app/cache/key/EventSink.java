/*
 * Receives start, message and end notifications, each tied to a LoadedItem.
 */
package app.cache.key;

import app.http.params.item.LoadedItem;

public interface EventSink {
    void reportStart(LoadedItem item);

    void reportMessage(LoadedItem item, String msg);

    void reportEnd(LoadedItem item);
}
