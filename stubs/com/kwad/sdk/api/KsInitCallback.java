// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): the outcome of starting the SDK.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
