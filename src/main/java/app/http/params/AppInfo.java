/*
 * Exposes string getters for app identity, channel, version and build type, plus device
 * identifiers, model, OS version, network type and country.
 */
package app.http.params;

public interface AppInfo {

    String getBrand();

    String getAppId();

    String getAppKey();

    String getChannel();

    String getOaid();

    String getVersion();

    String getImei();

    String getAndroidId();

    String getBuildType();

    String getMacAddress();

    String getSerialNumber();

    String getModel();

    String getOsVersion();

    String getManufacturer();

    String getNetworkType();

    String getCountry();

}
