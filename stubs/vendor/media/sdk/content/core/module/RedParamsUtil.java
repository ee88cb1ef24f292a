// Stand-in for the content SDK (vendor.media.sdk.content): its reward ("red") settings, which come with the SDK's
// bundled reward module; none is bundled here.
package vendor.media.sdk.content.core.module;

public class RedParamsUtil {
    public static boolean hasRedParams() {
        return false;
    }

    public static boolean isEmpowered() {
        return false;
    }
}
