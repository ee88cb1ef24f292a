/*
 * Holds process-wide singletons as static fields: a tagged logger, an ActivityTracker and a
 * CacheManager. Callers reach them through instance getters on INSTANCE.
 */
package app.cache.sorted;

import app.log.TaggedLogger;
import app.sdk.core.feature.cache.session.lifecycle.CacheManager;
import app.sdk.core.logging.LogTags;
import app.sdk.core.model.ad.listener.tracking.Tracker;
import com.q.bdo.StringDecoder;

public final class Registry {
    private Registry() {}

    private static final TaggedLogger log =
            LogTags.Companion.forTag(StringDecoder.decode(new byte[] {}, 145));
    private static final Tracker comparator =
            new ActivityTracker();
    private static final CacheManager config = new CacheManager();

    public final TaggedLogger getLog() {
        return log;
    }

    /**
     * getSorter and getComparator return the same tracker, so any state changed through one
     * getter's result is seen through the other.
     */
    public final Tracker getSorter() {
        return comparator;
    }

    public final Tracker getComparator() {
        return comparator;
    }

    public final CacheManager getConfig() {
        return config;
    }

    public static final Registry INSTANCE = new Registry();
}
