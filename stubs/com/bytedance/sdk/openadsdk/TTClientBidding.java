// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the bid results that the app
// reports to an ad.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}
