// Stand-in for the GDT ad SDK (com.qq.e): the frame that a native ad's media goes into.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
