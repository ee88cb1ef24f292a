// Stand-in for the Baidu ad SDK (com.baidu.mobads): init succeeds once the config has an app id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.PlainAd;

public class BDAdConfig {
    private final String appsid;
    private final BDAdInitListener listener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private BDAdConfig(Builder b, Context context) {
        appsid = b.appsid;
        listener = b.listener;
        PlainAd.track(context);
    }

    public void preInit() {
    }

    public void init() {
        if (listener == null) {
            return;
        }
        if (appsid == null || appsid.isEmpty()) {
            listener.fail();
        } else {
            listener.success();
        }
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppName(String name) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setHttps(boolean https) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this, context);
        }
    }
}
