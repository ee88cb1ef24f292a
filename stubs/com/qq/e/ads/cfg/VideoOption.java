// Stand-in for the GDT ad SDK (com.qq.e): video play options (the plain ad has no video).
package com.qq.e.ads.cfg;

public class VideoOption {
    public final int autoPlayPolicy;
    public final boolean autoPlayMuted;

    private VideoOption(Builder b) {
        autoPlayPolicy = b.autoPlayPolicy;
        autoPlayMuted = b.autoPlayMuted;
    }

    public static class Builder {
        private int autoPlayPolicy;
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
