/*
 * Implements AdContext by reading most values from the current app config on every call. The
 * Context comes from AppHelper, and one GsonProvider instance is kept per provider.
 */
package app.info;

import android.content.Context;

import app.ads.core.interrupt.Resource;
import sdk.ad.base.AdContext;
import app.http.params.AppInfo;
import app.runtime.AppHelper;

public final class AppInfoProvider implements AdContext {
    /**
     * Created once with this provider, and every getGsonProvider call returns this same object.
     */
    private final AdContext.GsonProvider delegate = new app.info.GsonProvider();

    /**
     * Not stored, so each getter reflects whatever getConfig returns at the moment of the call.
     */
    private AppInfo getAppInfo() {
        return Resource.Companion.getInstance().getConfig();
    }

    @Override
    public String getPackageName() {
        return getAppInfo().getBrand();
    }

    @Override
    public String getAppId() {
        return getAppInfo().getAppId();
    }

    @Override
    public Context getContext() {
        return AppHelper.INSTANCE.getContext();
    }

    @Override
    public String getDeviceId() {
        return getAppInfo().getMacAddress();
    }

    /**
     * Reads the same config field as getDeviceId, so the two always return the same value.
     */
    @Override
    public String getOaid() {
        return getAppInfo().getMacAddress();
    }

    @Override
    public String getPid() {
        return getAppInfo().getImei();
    }

    @Override
    public AdContext.GsonProvider getGsonProvider() {
        return delegate;
    }

    @Override
    public String getSdkVersion() {
        return getAppInfo().getCountry();
    }

    @Override
    public String getLabel() {
        return getAppInfo().getSerialNumber();
    }

    @Override
    public String getUserAgent() {
        // Computed by a static helper that is given this provider itself, not a value read from
        // the config.
        return AdContext.AdContextUtils.describe(this);
    }

    @Override
    public String getRegion() {
        return getAppInfo().getChannel();
    }

    @Override
    public String getAppName() {
        return getAppInfo().getAndroidId();
    }
}
