/*
 * Supplies an AppInfo whose every getter returns an empty string, for code that needs an AppInfo
 * instance without any real app or device values.
 */
package ads.interrupt;

import app.http.params.AppInfo;

public final class EmptyConfig implements AppInfo {
    public EmptyConfig() {
    }

    @Override
    public String getAppId() {
        // Empty rather than null, so callers can concatenate or compare each result without a null
        // check.
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    /**
     * The device identifier getters from here through getSerialNumber likewise report nothing, as
     * do the brand, model, network and country getters below.
     */
    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }
}
