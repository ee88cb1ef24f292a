// Stand-in for the GDT ad SDK (com.qq.e): a native ad's video callbacks (the plain ad has no video).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoClicked();

    void onVideoStop();

    void onVideoError(AdError error);

    void onVideoLoaded(int videoDuration);
}
