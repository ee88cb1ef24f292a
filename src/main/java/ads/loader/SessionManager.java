/*
 * Contract for a loading-session component: lifecycle calls, opening a session for a LoadRequest
 * on a WindowHost, submitting requests with result callbacks, connecting to a named process, and
 * token and code helpers.
 */
package ads.loader;

import android.content.Context;

import app.ad.view.window.WindowHost;
import app.ad.view.window.WindowListener;
import app.download.model.Callback;
import app.download.model.Resource;
import app.page.state.PageController;
import app.stream.state.LoadRequest;
import app.config.error.SdkException;

public interface SessionManager {
    void pause();

    /**
     * The callback's Resource is the app.page.state type, spelled out in full because the imported
     * Resource is the app.download.model one that connect returns.
     */
    WindowListener createSession(LoadRequest request, WindowHost host, Callback<app.page.state.Resource<LoadRequest>> callback);

    void release();

    void start();

    /**
     * SdkException is checked, so every caller must catch or declare it.
     */
    Resource<PageController> connect(Context context, String processName) throws SdkException;

    boolean isSupported(String windowId);

    boolean submit(LoadRequest request, Callback<app.page.state.Resource<LoadRequest>> callback);

    void flush();

    void reset();

    int parseCode(String code);

    void setToken(String token);
}
