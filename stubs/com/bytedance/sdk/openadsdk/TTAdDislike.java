// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the "not interested" choice.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value, boolean enforce);

        void onShow();
    }
}
