// Stand-in for the ad SDK's core (app.sdk.core): the type of the sorted-queue Registry's sorter.
package app.sdk.core.model.ad.listener.tracking;

public interface Tracker {
}
