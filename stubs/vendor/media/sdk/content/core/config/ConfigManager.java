// Stand-in for the content SDK (vendor.media.sdk.content): its config manager.
package vendor.media.sdk.content.core.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
