/*
 * Supplies the app, device, region, user agent and SDK details an ad component needs, together
 * with an Android Context and a Gson source.
 */
package sdk.ad.base;

import android.content.Context;

import com.google.gson.Gson;

public interface AdContext {

    String getAppId();

    String getAppName();

    String getPackageName();

    String getDeviceId();

    String getOaid();

    String getUserAgent();

    String getPid();

    String getRegion();

    Context getContext();

    String getSdkVersion();

    String getLabel();

    GsonProvider getGsonProvider();

    /**
     * Lets callers obtain a Gson instance through the context instead of building one.
     */
    interface GsonProvider {
        Gson provideGson();
    }

    final class AdContextUtils {
        /**
         * Describes a context by its label alone; no other getter is read.
         */
        public static String describe(AdContext ctx) {
            return ctx.getLabel();
        }
    }
}
