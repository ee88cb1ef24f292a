package app.download.model;

/**
 * The device and app facts that the analytics session carries (AppSession.config), as its one
 * implementation in the tree (DeviceInfoSource) gives them and InfoCollector reads them.
 */
public interface DeviceInfo {
    String getAppId();

    String getChannel();

    String getAppKey();

    String getDeviceId();

    String getModel();

    String getOaid();

    String getVersion();

    String getAppVersion();

    String getOsVersion();

    String getManufacturer();

    String getBrand();

    String getNetworkType();

    String getScreenSize();

    String getGeneratedId();

    String getAppName();

    String getCountry();

    String getUserId();
}
