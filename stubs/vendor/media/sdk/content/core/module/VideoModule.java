// Stand-in for the content SDK (vendor.media.sdk.content): its video module, present only when bundled.
package vendor.media.sdk.content.core.module;

public interface VideoModule {
    void initVideo();
}
