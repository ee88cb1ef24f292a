// Stand-in for the content SDK (vendor.media.sdk.content): its app info, made once by its init.
package vendor.media.sdk.content.core.common;

public class AdMetadata {
    public static volatile AdMetadata instance;
}
