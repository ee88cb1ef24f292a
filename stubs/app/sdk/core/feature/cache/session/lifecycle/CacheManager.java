// Stand-in for the ad SDK's core (app.sdk.core): the cache session settings that the sorted-queue
// Registry holds; the app only creates one.
package app.sdk.core.feature.cache.session.lifecycle;

public class CacheManager {
}
