// Stand-in for the content SDK (vendor.media.sdk.content): its live-stream module, present only when bundled.
package vendor.media.sdk.content.core.live;

import android.content.Context;

import com.bytedance.sdk.dp.SolveVikConfig;

public interface LiveModule {
    void init(SolveVikConfig.LiveConfig config, Context context);
}
