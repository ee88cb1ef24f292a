// Stand-in for the GDT ad SDK (com.qq.e): a native ad's show and click callbacks.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADClicked();

    void onADError(AdError error);

    void onADExposed();

    void onADStatusChanged();
}
