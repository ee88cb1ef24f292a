/*
 * Starts the KsAdSDK. initSdk reads a debug flag from the Resource singleton, builds an SdkConfig
 * with the given app id, a night-theme asset file name, notifications on and a start callback,
 * then calls KsAdSDK.init followed by KsAdSDK.start. The callback logs success or failure through
 * PropsStore, sets the readiness of AppScopeProvider.instance, and records the outcome with
 * ThrottleManager. Both the readiness flag and the recorded outcome are only set from inside that
 * callback, not by initSdk itself.
 */
package app.ads.core.init.ks;

import android.content.Context;

import app.ads.core.interrupt.Resource;
import app.device.props.PropsStore;
import app.throttle.ThrottleManager;
import app.util.builder.codec.cipher.StringBuilderUtils;
import app.util.text.codec.cipher.TextDecoder;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.q.bdo.StringDecoder;

/**
 * KS SDK 初始化
 */
public final class KsAdInitializer {

    private static final String logTag = TextDecoder.decode(new byte[]{}, 10);
    public static final String sdkName = TextDecoder.decode(new byte[]{}, 90);

    /**
     * 初始化 KS SDK 的方法。
     *
     * @param application 应用的上下文对象，用于初始化SDK。
     * @param appId       应用的ID，用于在KS SDK中标识应用。
     */
    public static void initSdk(Context application, String appId) {
        // SDK debug mode follows whether the Resource singleton reports itself active.
        boolean debug = Resource.Companion.getInstance().isActive();
        boolean isInit = PrefsHelper.getBoolean(application, StringDecoder.decode(new byte[]{}, 131), false);

        long initStartTime = System.currentTimeMillis();
        KsAdSDK.init(application, new SdkConfig.Builder()
                .appId(appId)
                .nightThemeStyleAssetsFileName(TextDecoder.decode(new byte[]{}, 194))
                .showNotification(true)
                .debug(debug)
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        // The failure log tag comes from the same TextDecoder call that onSuccess
                        // uses as its log message.
                        String tag = TextDecoder.decode(new byte[]{}, 193);
                        // The message is built in order: a decoded prefix with the numeric error
                        // code, then a decoded separator, then the SDK's own msg text.
                        StringBuilder builder = new StringBuilder();
                        // appends the decoded prefix and the error code
                        StringBuilderUtils.appendDecoded(new byte[]{}, 83, builder, code);
                        PropsStore.instance.info(tag,
                                builder.append(TextDecoder.decode(new byte[]{}, 69)).append(msg).toString(),
                                null
                        );

                        // Failure marks the shared provider not ready and records false with
                        // ThrottleManager under its own decoded key.
                        AppScopeProvider.instance.setReady(false);
                        ThrottleManager.getInstance().record(StringDecoder.decode(new byte[]{}, 37), false);
                    }

                    @Override
                    public void onSuccess() {
                        PropsStore.instance.info(
                                StringDecoder.decode(new byte[]{}, 237),
                                TextDecoder.decode(new byte[]{}, 193),
                                null
                        );
                        // Success marks the shared provider ready and records true under a decoded
                        // key different from the one used on failure.
                        AppScopeProvider.instance.setReady(true);
                        ThrottleManager.getInstance().record(StringDecoder.decode(new byte[]{}, 13), true);
                    }
                })
                .build());
        // Called after init has been handed the full configuration, including the start callback
        // above.
        KsAdSDK.start();
    }

}
