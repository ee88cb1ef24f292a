package ads.interrupt;

import androidx.lifecycle.LiveData;

import sdk.ad.base.listener.AdInstance;
import app.ui.host.ViewHost;
import app.http.params.RequestBuilder;
import app.ads.core.interrupt.params.SessionState;
import app.http.params.StatusInfo;

import kotlinx.coroutines.flow.Flow;

public interface SessionHandle {
    String getSessionId();

    String getToken();

    RequestBuilder getConfig();

    boolean register(ViewHost host);

    void close();

    AdInstance getState();

    LiveData<SessionState> getSessionLiveData();

    Flow<SessionState> getSessionFlow();

    StatusInfo getUser();

    int getStatus();
}
