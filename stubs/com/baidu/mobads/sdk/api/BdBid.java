// Stand-in for the Baidu ad SDK (com.baidu.mobads): what the plain ads (see standin.PlainAd) of this
// SDK share: no price level, and bid results that they take without a server to tell.
package com.baidu.mobads.sdk.api;

abstract class BdBid {
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }
}
