// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the SDK's settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;
    public final boolean debug;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ignored in this stub, as are allowShowNotify, directDownloadNetworkType and
         * supportMultiProcess; the SDK applies them.
         */
        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
