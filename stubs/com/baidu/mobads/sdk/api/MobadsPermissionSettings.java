// Stand-in for the Baidu ad SDK (com.baidu.mobads): which device data the SDK may read. The plain
// ad reads none, so the settings are only kept.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean readDeviceId;
    static boolean appList;
    static boolean location;
    static boolean storage;

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }
}
