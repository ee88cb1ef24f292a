// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): what a load asks for.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    public final long posId;
    public final int adNum;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        /**
         * The splash data is ignored in this stub, while the SDK sends it with the splash request.
         */
        public Builder setSplashExtraData(SplashAdExtraData data) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
