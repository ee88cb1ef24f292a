// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): why an ad was not shown (it lost the bid).
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;

    public AdExposureFailedReason() {
    }
}
