/*
 * Initializes the content SDK from a SolveVikConfig passed in code, an XML config file, or both.
 * Non-empty file values override code values, required fields are checked, and the merged settings
 * are copied into static fields on RuleException. It then optionally starts AppLog, registers an
 * app-info provider and a network config service, and starts the optional video, proxy and live
 * modules. Finally it starts a countdown on AnimationProvider whose callback syncs the device id
 * and either reuses a stored token or fetches a new one.
 */
package dp.init;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.SolveVikConfig;
import com.bytedance.sdk.dp.proguard.ag.b;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import vendor.media.sdk.content.core.common.AdMetadata;
import vendor.media.sdk.content.core.common.AnimationProvider;
import vendor.media.sdk.content.core.common.AppInfoProvider;
import vendor.media.sdk.content.core.common.DebugLog;
import vendor.media.sdk.content.core.common.DeviceInfoUtil;
import vendor.media.sdk.content.core.common.LauncherBinding;
import vendor.media.sdk.content.core.common.OaidObserver;
import vendor.media.sdk.content.core.common.Preconditions;
import vendor.media.sdk.content.core.common.PrefsStore;
import vendor.media.sdk.content.core.config.ConfigManager;
import vendor.media.sdk.content.core.live.LiveModule;
import vendor.media.sdk.content.core.module.LiveModuleRegistry;
import vendor.media.sdk.content.core.module.ModuleRegistry;
import vendor.media.sdk.content.core.module.RedParamsUtil;
import vendor.media.sdk.content.core.module.VideoModule;
import vendor.media.sdk.content.core.provider.ProviderRegistry;
import vendor.media.sdk.content.core.service.ConfigService;
import vendor.media.sdk.content.core.settings.ResultHandle;
import vendor.media.sdk.content.core.tnc.Config;
import vendor.media.sdk.content.core.tnc.NetworkUtils;
import vendor.media.sdk.content.core.tnc.TncLogger;
import app.tnc.config.MainProcessTncManager;
import app.tnc.config.TncConfigManager;
import vendor.media.tracking.AdEndpoints;
import vendor.media.tracking.AppLogConfig;
import vendor.media.tracking.UriConfig;

public class InitHelperBase {
    /**
     * Checked on entry to init; when it is already true, init returns at once and does nothing.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Either xmlFile must be non-empty or sdkConfig must be non-null; if both are given, the file
     * wins field by field.
     */
    public static void init(Context context, String xmlFile, SolveVikConfig sdkConfig) {
        if (initialized.get()) {
            return;
        }
        if (context != null && BaseFragment.appContext == null) {
            BaseFragment.appContext = context.getApplicationContext();
        }
        if (sdkConfig != null) {
            DebugLog.enabled = sdkConfig.isDebug();
        }

        ResultHandle finalResultHandle;
        // With no config file, the code-supplied config is the only source, so it must be non-null
        // here.
        if (TextUtils.isEmpty(xmlFile)) {
            Preconditions.checkNotNull(sdkConfig, "SolveVikConfig not be null 1");
        } else {
            Objects.requireNonNull(ConfigManager.getInstance());
            b.a(context, xmlFile);
            // After the parse call, RuleException.resultHandle must be non-null or this check
            // fails with the file name in the message.
            Preconditions.checkNotNull(RuleException.resultHandle, xmlFile + ": config file parser error");

            DebugLog.log("InitHelperBase", "config file parser success: " + RuleException.resultHandle.toString(), null);
        }
        // Only reachable with a parsed file, since the no-file branch already required sdkConfig.
        // A config is then built from the file's partner, secureKey and appId.
        if (sdkConfig == null) {
            finalResultHandle = RuleException.resultHandle;
            sdkConfig = new SolveVikConfig.Builder()
                    .partner(finalResultHandle.partner)
                    .secureKey(finalResultHandle.secureKey)
                    .appId(finalResultHandle.appId).build();
        }
        // Values from the config file override the ones passed in code
        finalResultHandle = RuleException.resultHandle;
        // Only non-empty file fields override. For example, a file with an empty partner keeps the
        // partner set in code, while a non-empty appId replaces it. When resultHandle is null, the
        // code values stand unchanged.
        if (finalResultHandle != null) {
            if (!TextUtils.isEmpty(finalResultHandle.partner)) {
                sdkConfig.setPartner(RuleException.resultHandle.partner);
            }
            ResultHandle resultHandle2 = RuleException.resultHandle;
            if (!TextUtils.isEmpty(resultHandle2.secureKey)) {
                sdkConfig.setSecureKey(RuleException.resultHandle.secureKey);
            }
            ResultHandle resultHandle3 = RuleException.resultHandle;
            if (!TextUtils.isEmpty(resultHandle3.appId)) {
                sdkConfig.setAppId(RuleException.resultHandle.appId);
            }
        }

        // These checks run after the merge, so a field may come from either source but must end up
        // non-null.
        Preconditions.checkNotNull(sdkConfig, "SolveVikConfig not be null 2");
        Preconditions.checkNotNull(sdkConfig.getPartner(), "SolveVikConfig.partner not be null");
        Preconditions.checkNotNull(sdkConfig.getSecureKey(), "SolveVikConfig.secureKey not be null");
        Preconditions.checkNotNull(sdkConfig.getAppId(), "SolveVikConfig.appId not be null");
        boolean hasRedParams = RedParamsUtil.hasRedParams();
        DebugLog.log("InitHelperBase", "red params has: " + hasRedParams, null);
        // LuckConfig is validated only when red params exist and are not empowered.
        if (hasRedParams) {
            boolean isEmpowered = RedParamsUtil.isEmpowered();
            DebugLog.log("InitHelperBase", "red params has empower: " + isEmpowered, null);
            if (!isEmpowered) {
                // A non-null LuckConfig with mEnableLuck false skips validation. A null LuckConfig
                // falls into the else branch and fails the first check there, so such callers must
                // supply one.
                if (sdkConfig.getLuckConfig() != null && !sdkConfig.getLuckConfig().mEnableLuck) {
                    DebugLog.log("InitHelperBase", "red params enable: false", null);
                } else {
                    SolveVikConfig.LuckConfig luckConfig2 = sdkConfig.getLuckConfig();
                    Preconditions.checkNotNull(luckConfig2, "LuckConfig not be null");
                    Preconditions.checkNotNull(luckConfig2.mApplication, "LuckConfig.mApplication not be null");
                    Preconditions.checkNotNull(luckConfig2.mLuckKey, "LuckConfig.mLuckKey not be null");
                    Preconditions.checkNotNull(luckConfig2.mLicenseStr, "LuckConfig.mLicenseStr not be null");
                    Preconditions.checkNotNull(luckConfig2.mAdCodeIdBox, "LuckConfig.mAdCodeIdBox not be null");
                    Preconditions.checkNotNull(luckConfig2.mAdCodeIdMoney, "LuckConfig.mAdCodeIdMoney not be null");
                    Preconditions.checkNotNull(luckConfig2.mAdCodeIdSignIn, "LuckConfig.mAdCodeIdSignIn not be null");
                    Preconditions.checkNotNull(luckConfig2.mLoginCallback, "LuckConfig.mLoginCallback not be null");
                }
            }
        }
        if (context != null && BaseFragment.appContext == null) {
            BaseFragment.appContext = context.getApplicationContext();
        }
        // Publishes the merged settings as static fields on RuleException, where the rest of the
        // SDK reads them after init.
        RuleException.debugEnabled = sdkConfig.isDebug();
        RuleException.partner = sdkConfig.getPartner();
        RuleException.secureKey = sdkConfig.getSecureKey();
        RuleException.appId = sdkConfig.getAppId();
        RuleException.preloadDraw = sdkConfig.isPreloadDraw();
        RuleException.initListener = sdkConfig.getInitListener();
        RuleException.privacyController = sdkConfig.getPrivacyController();
        RuleException.imageCacheSize = sdkConfig.getImageCacheSize();
        sdkConfig.getLiveConfig();
        RuleException.toastController = sdkConfig.getToastController();
        RuleException.oldPartner = sdkConfig.getOldPartner();
        RuleException.oldUuid = sdkConfig.getOldUUID();
        RuleException.contentUuid = sdkConfig.getContentUUID();
        RuleException.luckConfig = sdkConfig.getLuckConfig();
        DebugLog.enabled = sdkConfig.isDebug();
        // When the developer initializes AppLog themselves, this step is skipped and only a log
        // line is written.
        if (!sdkConfig.isNeedInitAppLog()) {
            DebugLog.log("InitHelperBase", "applog init by developer", null);
        } else {
            AppLogConfig config = new AppLogConfig(sdkConfig.getAppId(), "solvevik");
            UriConfig defaultUriConfig = AdEndpoints.config.defaults;
            config.uriConfig = AdEndpoints.config.defaults;
            config.enableAutoTrack = true;
            config.enableEncryption = true;
            AppLog.init(BaseFragment.appContext, config);
        }

        // Lazily creates the shared AdMetadata with double-checked locking, so concurrent callers
        // end up with one instance.
        if (AdMetadata.instance == null) {
            synchronized (AdMetadata.class) {
                if (AdMetadata.instance == null) {
                    AdMetadata.instance = new AdMetadata();
                }
            }
        }
        AdMetadata info = AdMetadata.instance;
        Objects.requireNonNull(info);

        ProviderRegistry registry = ProviderRegistry.getInstance();
        AppInfoProvider infoProvider = new AppInfoProvider(info);

        // Registering the provider and the containsKey-then-put on providers share the registry
        // lock. Two concurrent callers of this code therefore cannot both create and store a
        // config service under the same key.
        synchronized (registry) {
            registry.register(infoProvider);

            if (!registry.providers.containsKey("214182")) {
                ConfigService manager;
                // The service type depends on network readiness: MainProcessTncManager when the
                // network is ready, TncConfigManager otherwise. Either one is initialized with the
                // same info provider before being stored.
                if (NetworkUtils.isNetworkReady(BaseFragment.appContext)) {
                    manager = new MainProcessTncManager();
                } else {
                    manager = new TncConfigManager();
                }
                manager.init(infoProvider);
                // Copies the debug flag already published on RuleException, so this matches the
                // merged sdkConfig.
                Config.debug = RuleException.debugEnabled;

                registry.providers.put("214182", manager);
                TncLogger.event("AdTNCSdk", "init", "214182", "init success", "");
            }
        }

        ModuleRegistry drawModule = ModuleRegistry.drawModule;
        VideoModule module2 = ModuleRegistry.videoModule;
        // The video module is initialized only when one has been registered; otherwise this step
        // is skipped.
        if (module2 != null) {
            module2.initVideo();
        }

        // Optional proxy, only present when the matching module is bundled
        try {
            LauncherBinding binding = LauncherBinding.forName("com.bytedance.sdk.dp.DPInitProxy");
            binding.getMethod("init", Context.class, SolveVikConfig.class);
            Object[] args = {context, sdkConfig};
            // Any Throwable from locating or invoking the proxy is printed and swallowed, so init
            // goes on to the live module either way. The proxy receives the merged sdkConfig, not
            // necessarily the caller's original object.
            binding.invoke(binding.target, args);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        LiveModuleRegistry registry1 = LiveModuleRegistry.instance;
        SolveVikConfig.LiveConfig liveConfig = sdkConfig.getLiveConfig();
        LiveModule module = LiveModuleRegistry.liveModule;
        // The live module, when registered, receives the LiveConfig from the merged config
        // together with the caller's original context.
        if (module != null) {
            module.init(liveConfig, context);
        }

        // Same double-checked lazy creation as AdMetadata, giving one shared AnimationProvider.
        if (AnimationProvider.instance == null) {
            synchronized (AnimationProvider.class) {
                if (AnimationProvider.instance == null) {
                    AnimationProvider.instance = new AnimationProvider();
                }
            }
        }
        AnimationProvider provider = AnimationProvider.instance;

        // Runs when the countdown reports a result. It first updates the device id, then resolves
        // the auth token.
        AnimationProvider.Callback callback = new AnimationProvider.Callback() {
            @Override
            public void onResult(boolean onCountdown) {

                if (onCountdown) {
                    String did = AppLog.getDid();
                    boolean ready = DeviceInfoUtil.ready;

                    // The device id from AppLog replaces the cached one only when non-empty and
                    // different. It is then persisted under "did" so the token check below sees
                    // the current value.
                    if (!TextUtils.isEmpty(did) && !did.equals(DeviceInfoUtil.deviceId)) {
                        DeviceInfoUtil.deviceId = did;
                        PrefsStore store = PrefsFactory.getInstance();
                        String deviceId = DeviceInfoUtil.deviceId;
                        store.prefs.edit().putString("did", deviceId).apply();
                    }
                }

                // Failures while setting the OAID observer are ignored so token handling still
                // runs.
                try {
                    AppLog.setOaidObserver(new OaidObserver());
                } catch (Throwable ignore) {
                }

                PermissionFragment tokenHelper = PermissionFragment.getInstance();
                // Resets the helper's retry counter before a fresh token attempt.
                tokenHelper.retryCount = 0;

                String token = tokenHelper.store.prefs.getString("tk", null);
                long tokenExpire = tokenHelper.store.prefs.getLong("ti", 0L);
                tokenHelper.uid = tokenHelper.store.prefs.getString("uid", "");
                tokenHelper.userType = tokenHelper.store.prefs.getInt("ut", -1);
                String did = tokenHelper.store.prefs.getString("did", "");

                // The stored token is loaded into the helper only if it has not expired. For
                // example, an expiry one hour ahead is loaded but later refetched by the next
                // check.
                if (!TextUtils.isEmpty(token) && tokenExpire >= System.currentTimeMillis()) {
                    tokenHelper.token = token;
                    tokenHelper.tokenExpire = tokenExpire;
                }

                boolean useLocalToken = false;

                // A local token is reused only while it has more than 7 days left
                if (TextUtils.isEmpty(token) || tokenExpire - 604800000L <= System.currentTimeMillis()) {
                    tokenHelper.fetchToken();
                    return;
                }

                // A token with enough time left is reused only if the stored did lacks the "ouid_"
                // and "uuid_" prefixes. For example, with ten days left, a did of "abc123" uses
                // the local token, while "uuid_abc" triggers a fetch.
                if (did != null && !did.startsWith("ouid_") && !did.startsWith("uuid_")) {
                    useLocalToken = true;
                }
                if (useLocalToken) {
                    DebugLog.log("TokenHelper", "token success from local", null);
                    tokenHelper.useLocalToken(true);
                } else {
                    tokenHelper.fetchToken();
                }
            }
        };
        // Resets progress and installs the callback, then removes every pending message and
        // callback on the handler. This prevents a countdown from an earlier call from running
        // alongside this one before the new start message is sent.
        provider.progress = 0;
        provider.callback = callback;
        provider.handler.removeCallbacksAndMessages(null);
        provider.handler.sendEmptyMessage(60);
    }


}
