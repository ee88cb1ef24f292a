package ads.loader;

import android.content.Context;

import app.ad.view.window.WindowHost;
import app.ad.view.window.WindowListener;
import app.download.model.Callback;
import app.download.model.Resource;
import app.stream.StreamConnection;
import app.stream.StreamResult;
import app.stream.state.LoadRequest;
import app.config.error.SdkException;

public interface SessionManager {
    void pause();

    WindowListener createSession(LoadRequest request, WindowHost host, Callback<StreamResult<LoadRequest>> callback);

    void release();

    void start();

    Resource<StreamConnection> connect(Context context, String processName) throws SdkException;

    boolean isSupported(String windowId);

    boolean submit(LoadRequest request, Callback<StreamResult<LoadRequest>> callback);

    void flush();

    void reset();

    int parseCode(String code);

    void setToken(String token);
}
