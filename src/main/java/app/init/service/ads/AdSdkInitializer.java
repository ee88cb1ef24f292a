/*
 * Starts the TTAdSdk once per successful attempt and reports the result through an optional
 * callback. init delegates to doInit, which checks and sets the static initStarted flag, builds a
 * config with buildConfig, and calls TTAdSdk.init and then TTAdSdk.start. On failure it logs the
 * code and message and clears the flag, so a later init call can try again. On success it logs and
 * keeps the flag set, so further calls do nothing.
 */
package app.init.service.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.q.bdo.StringDecoder;

import app.ads.core.interrupt.Resource;
import app.device.props.PropsStore;
import app.log.TaggedLogger;
import app.util.codec.runtime.impl.StringCipher;
import app.util.text.runtime.StringBuilderUtils;

public class AdSdkInitializer {
    private static final String logTag = StringCipher.decode(new byte[]{}, 86);
    private static boolean initStarted;

    private static TTAdConfig buildConfig(Context context, String appId) {
        // SDK debug mode follows whether the shared Resource instance is active.
        boolean debugMode = Resource.Companion.getInstance().isActive();

        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(debugMode)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Returns the value just stored, so the assignment can be used as an expression.
     */
    public static boolean setInitStarted(boolean started) {
        return AdSdkInitializer.initStarted = started;
    }

    public static void init(Context context, String appId, InitCallback callback) {
        doInit(context, appId, callback);
    }

    // Private implementation methods
    private static void doInit(Context context, String appId, final InitCallback callback) {
        // The flag is set before init, so repeated calls while a start is pending are ignored.
        if (!initStarted) {
            initStarted = true;
            TTAdSdk.init(context, buildConfig(context, appId));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String message) {
                    TaggedLogger logger = PropsStore.instance;
                    String tag = StringDecoder.decode(new byte[]{}, 6);
                    StringBuilder sb = new StringBuilder();
                    // Appends decoded text together with the numeric code to sb, ahead of the
                    // separator and the message.
                    StringBuilderUtils.appendDecoded(new byte[]{}, 65, sb, code);
                    sb.append(StringDecoder.decode(new byte[]{}, 99));
                    sb.append(message);
                    logger.info(tag, sb.toString(), null);

                    // Clearing the flag here is what allows a retry after a failure.
                    AdSdkInitializer.setInitStarted(false);
                    if (callback != null) {
                        callback.onFail(code, message);
                    }
                }

                @Override
                public void success() {
                    TaggedLogger logger = PropsStore.instance;
                    String tag = StringDecoder.decode(new byte[]{}, 207);
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 243));
                    sb.append(TTAdSdk.isInitSuccess());
                    logger.info(tag, sb.toString(), null);

                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    // Callback interface for async initialization
    public interface InitCallback {
        void onSuccess();

        void onFail(int code, String message);
    }
}
