package app.sdk.net.core.tnc.info;

import android.os.Build;

/** The device info the TNC request carries: the device model. */
public final class DeviceInfoUtil {
    private DeviceInfoUtil() {
    }

    public static String getCustomInfo() {
        return Build.MODEL;
    }
}
