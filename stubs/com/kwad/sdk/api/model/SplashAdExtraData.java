// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): splash options (the plain ad does not shake).
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public boolean disableShake;

    public SplashAdExtraData() {
    }

    public void setDisableShakeStatus(boolean disable) {
        disableShake = disable;
    }
}
