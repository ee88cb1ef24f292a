/*
 * Declares the operations an implementation exposes: lifecycle calls such as init2, pauseAds,
 * refresh, reset and destroy, state queries, intent launching and event tracking. It also
 * registers and unregisters EventCallback listeners and gives access to a DelayPolicy.
 */
package app.launcher.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AdManager {
   void destroy();

   String getAppId();

   String getVersion();

   void init2(Context context);

   boolean isEnabled();

   boolean isReady();

   boolean isShown(Activity activity);

   void openIntent(Context context, Intent intent);

   void pauseAds();

   void refresh();

   void reset();

   void setDebugMode(Context context, boolean enabled);

   void startService(Context context, Intent intent);

   void trackEvent(Context context, String first, String second);

   void addCallback(EventCallback callback);

   DelayPolicy getDelayPolicy();

   void removeCallback(EventCallback callback);
}
