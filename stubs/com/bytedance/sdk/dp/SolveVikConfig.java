// Stand-in for the content SDK (com.bytedance.sdk.dp): its settings. Only the credentials can be
// set; the rest keep their defaults (no debug, no preloading, AppLog started by the SDK, no
// listeners or controllers, no luck or live settings).
package com.bytedance.sdk.dp;

import android.app.Application;

public class SolveVikConfig {
    private String partner;
    private String secureKey;
    private String appId;

    /** The "luck" (reward) settings. */
    public static class LuckConfig {
        public boolean mEnableLuck;
        public Application mApplication;
        public String mLuckKey;
        public String mLicenseStr;
        public String mAdCodeIdBox;
        public String mAdCodeIdMoney;
        public String mAdCodeIdSignIn;
        public Object mLoginCallback;
    }

    /** The live-stream settings. */
    public static class LiveConfig {
    }

    private SolveVikConfig(Builder b) {
        partner = b.partner;
        secureKey = b.secureKey;
        appId = b.appId;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSecureKey() {
        return secureKey;
    }

    public void setSecureKey(String secureKey) {
        this.secureKey = secureKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isPreloadDraw() {
        return false;
    }

    /**
     * Fixed at true in this stub, so callers always take the path where the SDK starts AppLog.
     */
    public boolean isNeedInitAppLog() {
        return true;
    }

    public Object getInitListener() {
        return null;
    }

    public Object getPrivacyController() {
        return null;
    }

    public Object getToastController() {
        return null;
    }

    public int getImageCacheSize() {
        return 0;
    }

    public String getOldPartner() {
        return null;
    }

    public String getOldUUID() {
        return null;
    }

    public String getContentUUID() {
        return null;
    }

    /**
     * Always null here, so callers reading the luck or live settings get no object and must handle
     * null.
     */
    public LuckConfig getLuckConfig() {
        return null;
    }

    public LiveConfig getLiveConfig() {
        return null;
    }

    public static class Builder {
        private String partner;
        private String secureKey;
        private String appId;

        public Builder partner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder secureKey(String secureKey) {
            this.secureKey = secureKey;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public SolveVikConfig build() {
            return new SolveVikConfig(this);
        }
    }
}
