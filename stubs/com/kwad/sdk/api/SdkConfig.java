// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): the SDK's settings.
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;
    public final boolean debug;
    final KsInitCallback startCallback;

    private SdkConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
        startCallback = b.startCallback;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private KsInitCallback startCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This and showNotification ignore their argument, so the built config holds neither
         * value, unlike the Kuaishou SDK's builder, which keeps what it is given.
         */
        public Builder nightThemeStyleAssetsFileName(String fileName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
