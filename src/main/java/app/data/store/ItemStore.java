/*
 * Kotlin suspend-style contract for loading and persisting MenuItem lists. Results come back
 * through each Continuation, and the Object return holds either the value or a suspension marker.
 */
package app.data.store;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.menu.model.MenuItem;

public interface ItemStore {
    int sizeOf(int value);

    Object loadItems(boolean reload, Continuation<? super List<MenuItem>> continuation);

    Object persistItems(List<MenuItem> list, Continuation<? super Boolean> continuation);
}
