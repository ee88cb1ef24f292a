// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): what a load asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;
    public final int imageWidth;
    public final int imageHeight;
    public final float expressWidth;
    public final float expressHeight;
    public final int adCount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        adCount = b.adCount;
    }

    public static class Builder {
        private String codeId;
        private int imageWidth;
        private int imageHeight;
        private float expressWidth;
        private float expressHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        /** In dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        /** The same, for callers that hold the size as whole dp. */
        public Builder setExpressViewAcceptedSize(int width, int height) {
            return setExpressViewAcceptedSize((float) width, (float) height);
        }

        /**
         * The load type is dropped in this stub; the SDK's builder keeps it on the slot.
         */
        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
