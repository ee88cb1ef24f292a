// Stand-in for the Baidu ad SDK (com.baidu.mobads): the download dialog's style (the plain ad
// downloads nothing).
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    private BDDialogParams() {
    }

    public static class Builder {
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
