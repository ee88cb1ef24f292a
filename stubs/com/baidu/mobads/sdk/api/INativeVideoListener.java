// Stand-in for the Baidu ad SDK (com.baidu.mobads): a native video's callbacks (the plain ad has no
// video).
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onCompletion();

    void onError();

    void onPause();

    void onRenderingStart();

    void onResume();
}
