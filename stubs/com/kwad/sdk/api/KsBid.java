// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): what every plain ad (see standin.PlainAd) of this
// SDK shares: no price, and bid results that it takes without a server to tell.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

abstract class KsBid {
    public int getECPM() {
        return -1;
    }

    public void setBidEcpm(int ecpm) {
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
    }
}
