// Stand-in for the content SDK (vendor.media.sdk.content): where bundled draw and video modules register; none is bundled here.
package vendor.media.sdk.content.core.module;

public class ModuleRegistry {
    public static ModuleRegistry drawModule;
    public static VideoModule videoModule;
}
