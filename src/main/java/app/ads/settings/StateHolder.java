package app.ads.settings;

/**
 * <h2>StateHolder</h2>
 */
public final class StateHolder {

    private final CacheStore loader = new CacheStore();

    private final AdSettings cache = new AdSettings();

    /**
     * Get loader
     * @return CacheStore
     */
    public final CacheStore getLoader() {
        return loader;
    }

    /**
     * Get cache
     * @return AdSettings
     */
    public final AdSettings getCache() {
        return cache;
    }
}
