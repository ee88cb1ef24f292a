package app.cache.sorted;

import app.sdk.core.model.ad.listener.tracking.Tracker;

/** The sorter that Registry hands out ({@code getSorter}, {@code getComparator}); its callers use none of its members. */
final class ActivityTracker implements Tracker {
}
