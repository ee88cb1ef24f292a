// Stand-in for the content SDK (dp.init): the settings its init keeps, from the config file (resultHandle) and from the
// app's SolveVikConfig.
package dp.init;

import com.bytedance.sdk.dp.SolveVikConfig;

import vendor.media.sdk.content.core.settings.ResultHandle;

public class RuleException {
    public static ResultHandle resultHandle;
    public static boolean debugEnabled;
    public static String partner;
    public static String secureKey;
    public static String appId;
    public static boolean preloadDraw;
    public static Object initListener;
    public static Object privacyController;
    public static int imageCacheSize;
    public static Object toastController;
    public static String oldPartner;
    public static String oldUuid;
    public static String contentUuid;
    public static SolveVikConfig.LuckConfig luckConfig;
}
