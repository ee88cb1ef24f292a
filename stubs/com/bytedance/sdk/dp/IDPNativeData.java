// Stand-in for the content SDK (com.bytedance.sdk.dp): one item of native feed data, and the
// callbacks of its load.
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {
    interface DPNativeDataListener {
        void onDPError(int code, String msg);

        void onDPNativeDataLoad(List<IDPNativeData> list);
    }
}
