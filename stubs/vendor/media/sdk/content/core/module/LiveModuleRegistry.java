// Stand-in for the content SDK (vendor.media.sdk.content): where a bundled live module registers; none is bundled here.
package vendor.media.sdk.content.core.module;

import vendor.media.sdk.content.core.live.LiveModule;

public class LiveModuleRegistry {
    public static final LiveModuleRegistry instance = new LiveModuleRegistry();
    public static LiveModule liveModule;
}
