// Stand-in for the content SDK (com.bytedance.sdk.dp): its config-file reader. The content service
// is not rebuilt, so the file is not read: a(...) leaves the caller without a parsed config, and the
// caller's own check then reports the file as not parsed.
package com.bytedance.sdk.dp.proguard.ag;

import android.content.Context;

public class b {
    public static void a(Context context, String configFile) {
    }
}
