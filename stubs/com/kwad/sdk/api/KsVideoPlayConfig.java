// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): video play options (the plain ad has no video).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public final boolean showLandscape;

    private KsVideoPlayConfig(Builder b) {
        showLandscape = b.showLandscape;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean landscape) {
            showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
