// Stand-in for the GDT ad SDK (com.qq.e): the reward video ad's callbacks.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onADClose();

    void onADClick();

    void onVideoComplete();

    void onReward(Map<String, Object> extra);

    void onError(AdError error);
}
