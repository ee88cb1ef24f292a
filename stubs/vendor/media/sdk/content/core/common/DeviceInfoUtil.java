// Stand-in for the content SDK (vendor.media.sdk.content): the device id it keeps.
package vendor.media.sdk.content.core.common;

public class DeviceInfoUtil {
    public static boolean ready;
    public static String deviceId;
}
