/*
 * Orders loaded items so that live, non-null items come first, sorted by descending priority
 * level. Null items sort after all others, and expired items sort after live ones. Ties within
 * each group return 0.
 */
package app.queue.batch;

import app.http.params.item.LoadedItem;
import java.util.Comparator;

public final class PriorityComparator implements Comparator<LoadedItem> {
    @Override
    public int compare(LoadedItem first, LoadedItem second) {
        if (first == null && second == null) {
            return 0;
        }
        if (first == null) {
            return 1;
        }
        if (second == null) {
            return -1;
        }

        if (first.isExpired() && second.isExpired()) {
            return 0;
        }
        if (first.isExpired()) {
            return 1;
        }
        if (second.isExpired()) {
            return -1;
        }

        // Higher priority sorts first.
        int v1 = first.getPriority().getLevel();
        int v2 = second.getPriority().getLevel();
        if (v1 == v2) {
            return 0;
        }
        // For levels 5 and 2 this returns -1, so the level-5 item sorts first.
        return v1 < v2 ? 1 : -1;
    }
}
