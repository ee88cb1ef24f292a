/*
 * Declares one untyped load call, marked to run on a worker thread.
 */
package ad.space.model;

import androidx.annotation.WorkerThread;

public interface ResultLoader {

        @WorkerThread
        Object load();
}
