/*
 * Supplies a new SyncStarter instance as the queue Step on every call to create.
 */
package app.cache.sync;

import app.task.queue.Step;

public final class Factory {

    public Step create() {
        return new SyncStarter();
    }
}
