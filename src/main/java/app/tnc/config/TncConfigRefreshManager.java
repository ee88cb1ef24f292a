/*
 * Keeps a config up to date by fetching it from a list of config servers on one background thread
 * and passing the JSON to a listener on the main thread. refreshConfig checks the refreshing flag,
 * the network and a 180-second interval, then submits a ConfigRefreshTask. tryDomain walks the
 * servers, moving on after any error, and posts a success or failure message to the main-looper
 * handler. That handler clears refreshing and schedules up to three delayed retries, so this state
 * is shared between the worker and main threads.
 */
package app.tnc.config;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.common.lang.text.StringBuilderUtils;
import app.sdk.net.core.tnc.http.ConfigFetcher;
import app.sdk.net.core.tnc.info.DeviceInfoUtil;
import app.sdk.net.core.tnc.listener.ConfigListener;
import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.net.core.tnc.params.ConfigStore;
import app.base.framework.AppContextHolder;
import app.binding.util.NetworkUtils;
import app.sdk.net.tnc.core.util.TncLogger;
import app.sdk.net.core.tnc.util.UrlBuilder;

import org.json.JSONObject;

/**
 * Periodically fetches the TNC config from the config servers and hands it to the listener.
 */
public class TncConfigRefreshManager {

  public static class AppConfigThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
      return new Thread(r, "AppConfigRefreshThread") {
        @Override
        public void run() {
          // The one-argument setThreadPriority changes the calling thread, so it sits inside run()
          // to affect the worker rather than the thread that creates it.
          Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
          super.run();
        }
      };
    }
  }

    /**
     * Minimum time between two non-forced refreshes, also the retry delay after a failure.
     */
    private static final int REFRESH_CONFIG_INTERVAL_TIME = 180 * 1000;


    /**
     * Milliseconds of the last successful refresh; it is 0 until one succeeds, so the first
     * non-forced refresh always passes the interval check.
     */
    public long lastRefreshTime;

    /**
     * True from task submission until the handler processes a success or failure message;
     * meanwhile refreshConfig only logs.
     */
    public boolean refreshing;

    public ConfigStore configStore;

    public ConfigParams configParams;

    /**
     * Created lazily and reused, so fetches run one at a time on a single thread.
     */
    public ExecutorService executor;

    private static final int MSG_REFRESH_CONFIG = 1;
    private static final int M_MSG_TRY_NEXT_SERVICE_DOMAIN = 2;
    private static final int MSG_CONFIG_SUCC = 3;
    private static final int MSG_CONFIG_FAIL = 4;


    /**
     * May be null; a successful response is then dropped, but the refresh still counts as done.
     */
    public ConfigListener listener;

    public TncConfigRefreshManager(ConfigParams params) {
        this.configParams = params;
        configStore = new ConfigFetcher();
        refreshing = false;
    }

    /**
     * Bound to the main looper, so the success and failure paths update refreshing, retryCount and
     * lastRefreshTime on the main thread even though tryDomain runs on the worker.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_CONFIG:
                    refreshConfig(TncConfigRefreshManager.this, false);
                    break;
                case M_MSG_TRY_NEXT_SERVICE_DOMAIN:
                    // Forced refresh: skips the interval check but is still blocked while
                    // refreshing or offline.
                    refreshConfig(TncConfigRefreshManager.this, true);
                    break;
                case MSG_CONFIG_SUCC:
                    innerRefreshConfigSuccess((JSONObject) msg.obj);
                    break;
                case MSG_CONFIG_FAIL:
                    innerRefreshConfigFailure();
                    break;
            }
        }
    };



    /**
     * Starts a refresh on the background thread unless one is running, the network is down
     * or the last refresh is too recent (a forced refresh ignores the interval).
     */
    public static void refreshConfig(TncConfigRefreshManager manager, boolean isForce) {
        String result = null;
        if (manager.refreshing) {
            result = "config refreshing";
        } else if (!NetworkUtils.INSTANCE.isNetworkAvailable(AppContextHolder.getApplication())) {
            result = " network bad";
        } else if (new String[]{"dm.example", "dm-hl.example", "dm-lq.example"}.length == 0) {
            result = "configServices is empty";
        } else if (isForce || System.currentTimeMillis() - manager.lastRefreshTime > REFRESH_CONFIG_INTERVAL_TIME) {
            // Set before submitting so a second call arriving first is rejected.
            manager.refreshing = true;
            if (manager.executor == null) {
                manager.executor = Executors.newSingleThreadExecutor(new AppConfigThreadFactory());
            }

            manager.executor.submit(new ConfigRefreshTask(manager));
            return;
        } else {
            result = "Less than 3 minutes since last update";
        }
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig", result,"","");
    }

    public final String buildUrl(String server) {
        StringBuilder urlBuilder = StringBuilderUtils.concatNewBuilder3(
          "https://",
          server,
          "/get_domains/v4/");

        UrlBuilder urlBuilderApp = new UrlBuilder(urlBuilder.toString());

        // Indexing SUPPORTED_ABIS throws if it is empty; the catch still builds the URL, just
        // without abi.
        try {
            urlBuilderApp.addParam("abi", Build.SUPPORTED_ABIS[0]);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        urlBuilderApp.addParam("sdk_app_id", "YOUR_SDK_APP_ID");
        urlBuilderApp.addIntParam("sdk_version", 2918);
        urlBuilderApp.addParam("device_platform", "android");
        urlBuilderApp.addParam("channel", null);
        urlBuilderApp.addParam("custom_info_1", DeviceInfoUtil.getCustomInfo());
        urlBuilderApp.addIntParam("ad_tnc_version_code", 1);

        TncLogger.log("TNCConfigRefreshManager", "buildUrl", "result url:",urlBuilderApp,"");
        return urlBuilderApp.toString();
    }

    /**
     * Requests the config from the server at curIndex, moving on to the next server on any
     * failure; reports failure once all servers have been tried.
     */
    public final void tryDomain(String[] serviceDomains, int curIndex) {
        // A null array or an index past the end posts the failure message once, after every server
        // has been tried.
        if (serviceDomains != null && serviceDomains.length > curIndex) {
            String server = serviceDomains[curIndex];
            // Any throwable, including a non-JSON body or a missing "message" key, is caught below
            // and moves on to the next server.
            try {
                if (TextUtils.isEmpty(server)) {
                    TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext", "configServer is empty","","");
                    tryDomain(serviceDomains, curIndex + 1);
                    return;
                }
                String url = buildUrl(server);
                if (TextUtils.isEmpty(url)) {
                    TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext", "url is empty","","");
                    tryDomain(serviceDomains, curIndex + 1);
                    return;
                }
                JSONObject response = new JSONObject(((ConfigFetcher) configStore).request(configParams, url, null));
                String status = response.getString("message");
                // Example with three servers: server 0 throws, server 1 returns "success"; index 1
                // posts the response and servers after it are not contacted.
                if ("success".equals(status)) {
                    Message msg = Message.obtain();
                    msg.what = MSG_CONFIG_SUCC;
                    msg.obj = response;
                    handler.sendMessage(msg);

                } else {
                    throw new Exception("response json is failure");
                }
            } catch (Throwable throwable) {
                TncLogger.logError("TNCConfigRefreshManager", "getDomainInternalNext", "try app config exception:", throwable);
                tryDomain(serviceDomains, curIndex + 1);
            }
        } else {
            handler.sendEmptyMessage(MSG_CONFIG_FAIL);
            TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext", "configServers array out of bounds","","");
        }

    }

    public int retryCount = 0;

    private void innerRefreshConfigSuccess(JSONObject model) {
      TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigSuccess", "success", "", "");
        if (listener != null) {
          listener.onResponseConfig(model);
        }
        // Only success moves lastRefreshTime, so a failure does not hold back the next non-forced
        // refresh.
        lastRefreshTime = System.currentTimeMillis();
        retryCount = 0;
        refreshing = false;
    }

    /**
     * Schedules another refresh after the interval, at most three times in a row.
     */
    private void innerRefreshConfigFailure() {
      TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure", "failure", "", "");
      // Starting from 0, the first three consecutive failures each schedule a retry 180,000 ms
      // later (count 1, 2, 3); the fourth only logs until a success resets the count.
      if (retryCount < 3) {
        retryCount++;
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure", "schedule refresh again after 3 minutes", "", "");
        handler.sendEmptyMessageDelayed(MSG_REFRESH_CONFIG, REFRESH_CONFIG_INTERVAL_TIME);
      } else {
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure", "retry refresh over times", "", "");
      }
      // Cleared so the delayed MSG_REFRESH_CONFIG is not rejected, and so that a later call can
      // start once retries run out.
      refreshing = false;
    }
}
