// Stand-in for the content SDK (vendor.media.sdk.content): its providers (the app info, the TNC manager by key).
package vendor.media.sdk.content.core.provider;

import java.util.HashMap;
import java.util.Map;

import vendor.media.sdk.content.core.common.AppInfoProvider;

public class ProviderRegistry {
    private static final ProviderRegistry INSTANCE = new ProviderRegistry();

    public final Map<String, Object> providers = new HashMap<>();
    public AppInfoProvider infoProvider;

    public static ProviderRegistry getInstance() {
        return INSTANCE;
    }

    public void register(AppInfoProvider provider) {
        infoProvider = provider;
    }
}
